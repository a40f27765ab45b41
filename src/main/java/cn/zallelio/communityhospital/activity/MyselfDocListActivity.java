/*
 * Lists the user's private doctors and routes a tap either to a chat or to a confirm dialog.
 * onCreate writes doctor_type to preferences and requests the list from DoctorApi with a
 * MyselfDocListHandler. onItemClick stores the tapped DoctorItem in curChatDoc, clears its entry
 * in AppConfig.checkedDoctors and redraws the rows. A doctor whose surplus is the expired text
 * gets a ConfirmCancelDialog, and any other doctor goes straight to startChat, which builds its
 * intent from curChatDoc. A DocIdBroadcastReceiver listens for AppConfig.DOCTOR_CHECK_ACTION and
 * is released in onDestroy.
 */
package cn.zallelio.communityhospital.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.adapter.ConfirmCancelDialog;
import cn.zallelio.communityhospital.api.DoctorApi;
import cn.zallelio.communityhospital.chat.ChatCompositeActivity;
import cn.zallelio.communityhospital.data.DoctorItem;
import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

// MyselfDocListActivity：我的私人医生列表页面，继承BaseActivity。
// 它负责展示当前用户的私人医生列表，用户可以在这里开启一次图文聊天。
public class MyselfDocListActivity extends BaseActivity implements View.OnClickListener , AdapterView.OnItemClickListener {
	PrefsHelper prefs ;
	MyselfDocListActivity activity ;
	ListView listView ;
	TextView tv_title ;
	TextView emptyView ;
	MyselfDocAdapter adapter ;
	/**
	 * Rows behind the list; onItemClick reads it by the tapped position.
	 */
	List<DoctorItem> doctors ;
	public DoctorItem curChatDoc ;		// 当前点击的是哪个私人医生，用来在点击列表项后启动聊天。
	TextView backView ;			// 返回按钮。
	TextView rightView;
	Dialog dialog ;
	
	String doc_type_id = "0" ;
	String state_id = "0" ;
	String keyword = "" ;
	int ym = 1 ;
	
	Handler handler = new MyselfDocListHandler(this) ;
	
	/**
	 * Listens for AppConfig.DOCTOR_CHECK_ACTION through DocIdBroadcastReceiver. onDestroy unregisters
	 * it, so each registration is matched there.
	 */
	@Override
	public void InitReceiver() {
		IntentFilter filter = new IntentFilter();//创建IntentFilter对象  
		filter.addAction(AppConfig.DOCTOR_CHECK_ACTION);  
		registerReceiver(receiver, filter);//注册Broadcast Receive  
	}
	
	public BroadcastReceiver receiver = new DocIdBroadcastReceiver(this) ;
	
	// 启动图文聊天页面ChatCompositeActivity，传入当前点击的私人医生。
	public final void startChat() {
		// curChatDoc must be set before this runs, as onItemClick does first; a null curChatDoc
		// throws here. The whole DoctorItem also travels under doc_item, next to its id, name and
		// image.
		Intent intent = new Intent(activity,ChatCompositeActivity.class) ;
		intent.putExtra("doctor_id", curChatDoc.getDoctor_id()) ;
		intent.putExtra("doc_name", curChatDoc.getDoctor_name()) ;
		intent.putExtra("doc_head", curChatDoc.getImage()) ;
		intent.putExtra("doc_item", curChatDoc) ;
		startActivity(intent) ;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_activity_left:
			if (getIntent().hasExtra("backtype")) {	// 如果有指定返回类型，直接finish当前页面，否则回到主页面。
				this.finish() ;
			} else {
				// Without backtype, TabMainActivity is opened with tab 2 picked through the static
				// selectTab, and this screen is not finished here.
				Intent intent = new Intent(this,TabMainActivity.class) ;
				TabMainActivity.selectTab(2);
				startActivity(intent) ;
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reuses the consultation list layout, so the list, title and empty-view ids are the same
		// ones MyZixun_Activity uses.
		setContentView(R.layout.myzixun_activity) ;
		activity = this ;
		tv_title = (TextView) findViewById(R.id.tv_activity_title) ;
		tv_title.setText("我的私人医生") ;
		backView = (TextView) findViewById(R.id.tv_activity_left) ;
		backView.setOnClickListener(this);
		rightView = (TextView) findViewById(R.id.tv_activity_right) ;
		prefs = new PrefsHelper(this) ;
		// doctor_type is written as 2 in preferences every time this screen is created, before the
		// list request goes out.
		prefs.putString("doctor_type", "2") ;
		listView = (ListView) findViewById(R.id.lv_qiangdanliebiao) ;
		doctors = new ArrayList<DoctorItem>() ;
		adapter = new MyselfDocAdapter(this,this) ;
		listView.setAdapter(adapter) ;
		emptyView = (TextView) findViewById(R.id.tv_empty_view) ;
		listView.setOnItemClickListener(this);
		// 打开界面即拉取我的私人医生列表。
		DoctorApi.requestMyDoctors(activity, handler) ;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		curChatDoc = doctors.get(position) ;	// 记录当前点击的私人医生，后续启动聊天Activity时使用。
		AppConfig.checkedDoctors.remove(curChatDoc.getDoctor_id()) ;	// 点击后移除该医生的未读标记。
		// Redraw so the row drops the mark just removed from checkedDoctors.
		adapter.notifyDataSetChanged() ;
		// The comparison is exact: only a surplus equal to 已过期 opens the dialog; any other value
		// starts the chat at once.
		if (doctors.get(position).getSurplus().equals("已过期")) {
			dialog = new ConfirmCancelDialog(this, new MyselfDocListActionListener(this));
			// The no-title feature is requested before show, since window features cannot be
			// requested after the dialog's content is set.
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.show();
		} else {
			startChat() ;
		}
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0 ){
			if (getIntent().hasExtra("backtype")) {
				this.finish() ;
			} else {
				Intent intent = new Intent(this,TabMainActivity.class) ;
				TabMainActivity.selectTab(2);
				startActivity(intent) ;

			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// unregisterReceiver throws IllegalArgumentException if receiver was never registered, so
		// the call is wrapped and the exception only logged; super.onDestroy still runs either
		// way.
		try {
			if (receiver!=null) {
				unregisterReceiver(receiver) ;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}
}
