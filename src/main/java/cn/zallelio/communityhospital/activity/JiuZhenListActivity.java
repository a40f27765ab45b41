/*
 * Lets the user pick from, and add to, a patient list handed in by the caller, and returns the
 * possibly grown list as its result. The list arrives as a serialized extra and survives
 * recreation through onSaveInstanceState. It gains the users that MemAddActivity returns under
 * request code 10. Both the title-bar back button and the system back key send it back with
 * RESULT_OK.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.data.User;

import java.io.Serializable;
import java.util.List;

//就诊人列表
public class JiuZhenListActivity extends BaseActivity implements View.OnClickListener{
	
	private TextView titleView;
	private TextView backButton;
	private TextView addButton;
	private ListView listView;
	private JiuZhenListAdapter adapter;
	List<User> userList;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A saved state takes precedence over the intent, so users added before the activity was
		// recreated are kept.
		if(savedInstanceState != null){
			userList = (List<User>)savedInstanceState.getSerializable("userList");
		}else{
			userList = (List<User>)getIntent().getSerializableExtra("userList");
		}
		setContentView(R.layout.doctor_list);
		mContext = this;
		titleView = (TextView)findViewById(R.id.top_title);
		titleView.setText("选择就诊人");
		backButton = (TextView)findViewById(R.id.top_back);
		backButton.setOnClickListener(this);
		addButton = (TextView)findViewById(R.id.top_add);
		addButton.setText("添加");
		addButton.setVisibility(View.VISIBLE);
		addButton.setOnClickListener(this);
		listView = (ListView)findViewById(R.id.com_list_view);
		adapter = new JiuZhenListAdapter(this,this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new JiuZhenItemClickListener(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only an add finished with RESULT_OK under request 10 carries a "user"; a cancelled add
		// changes nothing.
		if(resultCode == RESULT_OK && requestCode == 10){
			User user = (User)data.getSerializableExtra("user");
			// Appends to the list received at creation, so that list must be non-null and allow
			// adding.
			userList.add(user);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.top_back:
			// Builds the same result as onBackPressed, so either way out returns the list.
			Intent intent = new Intent();
			intent.putExtra("userList", (Serializable)userList);
			setResult(RESULT_OK, intent);
			finish();
			break;
		case R.id.top_add:
			startActivityForResult(new Intent(mContext,MemAddActivity.class), 10);
			break;
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The cast requires the concrete list, for example an ArrayList, to be Serializable.
		outState.putSerializable("userList",(Serializable)userList);
	}
	
	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		intent.putExtra("userList", (Serializable)userList);
		// The result is set before finish so the caller receives the list.
		setResult(RESULT_OK, intent);
		finish();
		super.onBackPressed();
	}
	
}
