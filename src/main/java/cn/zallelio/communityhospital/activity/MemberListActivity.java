/*
 * Shows the signed-in user's family members in a swipeable list, with an empty-state message and
 * an add button. The list is requested through UserApi.fetchUserDetail, and the reply goes to
 * MemberListHandler. The request is repeated whenever a screen started with request code 10 or 11
 * returns RESULT_OK.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.api.UserApi;
import cn.zallelio.communityhospital.data.User;
import cn.zallelio.communityhospital.swipelistview.SwipeListView;

import java.util.ArrayList;
import java.util.List;

public class MemberListActivity extends BaseActivity implements OnClickListener{

	TextView backView;
	TextView titleText;
	TextView addView;

	SwipeListView listView;

	TextView emptyView;

	MemberAdapter adapter;
	List<User> users;

	MemberListActivity activity;

	Handler handler = new MemberListHandler(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		if(resultCode == RESULT_OK) {
			// 11 is the add-member screen started from onClick; any other code, or a cancelled
			// result, leaves the list as is.
			if(requestCode == 10 || requestCode==11){
				UserApi.fetchUserDetail(activity, handler);
			}

		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mem_list);

		activity = this;

		titleText = (TextView)findViewById(R.id.title_top_text);
		titleText.setText("家庭成员");

		backView = (TextView)findViewById(R.id.title_top_back);
		backView.setOnClickListener(this);

		addView = (TextView)findViewById(R.id.title_top_right);
		addView.setText("添加");
		addView.setVisibility(View.VISIBLE);
		addView.setOnClickListener(activity);

		emptyView = (TextView)findViewById(R.id.listEmpty);
		emptyView.setText("您还没有添加家庭成员");

		listView = (SwipeListView)findViewById(R.id.order_list);
		// The empty message shows whenever the adapter has no rows.
		listView.setEmptyView(emptyView);
		// Starts empty before the first fetch below.
		users = new ArrayList<User>();
		adapter = new MemberAdapter(this, this);
		listView.setAdapter(adapter);

		listView.setSwipeListener(new SwipeItemListener(this));

		// Initial load; the reply is delivered to handler.
		UserApi.fetchUserDetail(activity, handler);

	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {

		case R.id.title_top_back:

			finish();
			break;

		case R.id.title_top_right:

			startActivityForResult(new Intent(activity, MemAddActivity.class),
					11);
			break;

		}
	}


}
