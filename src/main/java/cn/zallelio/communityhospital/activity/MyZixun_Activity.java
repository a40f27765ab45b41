/*
 * Shows the user's consultation list and lets them reopen a consultation's chat. onCreate sets up
 * the list and at once asks ZixunApi for the list, handing it this activity and its
 * MyZixunHandler. The same request is repeated when a chat opened from a row returns RESULT_OK
 * under request code 1000. Tapping a row copies that MyZixun's fields into intent extras for
 * AskChatCompositeActivity. The back_type extra decides where back goes: with it TabMainActivity
 * is opened on tab 2.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.api.ZixunApi;
import cn.zallelio.communityhospital.chat.AskChatCompositeActivity;
import cn.zallelio.communityhospital.data.MyZixun;
import cn.zallelio.communityhospital.until.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

// MyZixun_Activity：我的咨询列表页面，继承BaseActivity。
// 点击列表项进入咨询聊天页面继续沟通。
public class MyZixun_Activity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	PrefsHelper prefs = null;
	MyZixun_Activity activity;
	ListView listView ;
	TextView tv_title ;
	TextView emptyView;
	MyZixunAdapter adapter ;
	List<MyZixun> items ;
	String que_type_id = "0" ;
	int total ;
	int yemaS = 1 ;
	
	TextView backButton ;
	RelativeLayout relatProgressContainer ;
	
	/**
	 * Handler given to every ZixunApi.requestZixunList call in this class, both on create and on
	 * reload.
	 */
	Handler handler = new MyZixunHandler(this) ;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 1000 is the code onItemClick uses for the chat screen, so only a chat that ends with
		// RESULT_OK triggers a fresh list request; a cancelled return keeps the current list.
		if (requestCode==1000 && resultCode==RESULT_OK) {
			ZixunApi.requestZixunList(activity, handler) ;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) { 
		case R.id.tv_activity_left:
			// With back_type the button opens TabMainActivity with tab 2 selected, and the break
			// skips finish, so this screen stays in the back stack, unlike in onKeyDown.
			if (getIntent().hasExtra("back_type")) {
				Intent intent = new Intent(activity, TabMainActivity.class);
				TabMainActivity.selectTab(2);
				startActivity(intent) ;
				break;
			}
			this.finish() ;
			break;

		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myzixun_activity) ;
		activity = this ;
		tv_title = (TextView) findViewById(R.id.tv_activity_title) ;
		tv_title.setText("我的咨询") ;
		backButton = (TextView) findViewById(R.id.tv_activity_left) ;
		backButton.setOnClickListener(this);
		prefs = new PrefsHelper(this) ;
		listView = (ListView) findViewById(R.id.lv_qiangdanliebiao) ;
		relatProgressContainer = (RelativeLayout) findViewById(R.id.rl_waitprogress_container) ;
		emptyView = (TextView) findViewById(R.id.tv_empty_view) ;
		// items starts empty when the first request is made.
		items = new ArrayList<MyZixun>() ;
		adapter = new MyZixunAdapter(this,this) ;
		listView.setAdapter(adapter) ;
		listView.setOnItemClickListener(this);
		// 打开页面即请求咨询列表。
		ZixunApi.requestZixunList(activity, handler) ;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 进入咨询聊天页面，返回成功时刷新列表（requestCode 1000）。
		Intent intent = new Intent(this, AskChatCompositeActivity.class) ;
		// position indexes items, so items must hold the same rows the adapter shows, in the
		// same order.
		MyZixun item = items.get(position) ;// 传递给聊天页一份咨询信息：包括咨询编号、咨询内容、状态、医生信息等。

		intent.putExtra("que_id", item.getQue_id());
		intent.putExtra("que", item.getQue()) ;
		intent.putExtra("time", item.getTime());
		intent.putExtra("doctor_name",  item.getDoctor_name()) ;
		intent.putExtra("status", item.getStatus());
		intent.putExtra("need_pay", item.getNeed_pay());
		intent.putExtra("ill", item.getIll());
		intent.putExtra("num", item.getQue_num());
		intent.putExtra("docId", item.getQue_id()) ;
		// Code 1000 ties this launch to the reload in onActivityResult.
		startActivityForResult(intent, 1000) ;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event counts (repeat count 0); with back_type the main tab screen is
		// started before this one finishes, and without it the screen just finishes.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0 ){
			if (getIntent().hasExtra("back_type")) {
				Intent intent = new Intent(activity, TabMainActivity.class);
				TabMainActivity.selectTab(2);
				startActivity(intent) ;
			}
			this.finish() ;
		}
		return super.onKeyDown(keyCode, event);
	}

}
