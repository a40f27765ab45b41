/*
 * Shows the user's followed items in a SwipeListView. Swipe actions are routed to
 * CollectionItemClickListener, and the list is loaded by CollectionApi.requestCollectionList with
 * the reply going to a CollectionHandler. AppConfig.collectionChanged acts as a shared flag:
 * onResume reloads the list when it is non-empty and then clears it to "". This refreshes the list
 * after another screen has changed it.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.api.CollectionApi;
import cn.zallelio.communityhospital.data.CollectionItem;
import cn.zallelio.communityhospital.swipelistview.SwipeListView;
import cn.zallelio.communityhospital.until.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends BaseActivity implements
		OnClickListener {
	CollectionActivity context;
	SwipeListView listView;
	CollectionAdapter adapter;
	List<CollectionItem> collections;
	Handler handler = new CollectionHandler(this);
	TextView titleView;
	TextView backView;
	TextView emptyView;
	String type = "0";
	int count = 0;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_collection);
		context = this;
		titleView = (TextView) this.findViewById(R.id.title_title);
		titleView.setText("我的关注");
		backView = (TextView) this.findViewById(R.id.title_cancle);
		backView.setOnClickListener(this);
		listView = (SwipeListView) this.findViewById(R.id.listview);
		emptyView = (TextView) this.findViewById(R.id.mycollected_empty);
		// The empty text view appears in place of the list whenever the adapter has no rows.
		listView.setEmptyView(emptyView);
		collections = new ArrayList<CollectionItem>();
		adapter = new CollectionAdapter(this, context);
		listView.setAdapter(adapter);
		listView.setSwipeListener(new CollectionItemClickListener(CollectionActivity.this));
		CollectionApi.requestCollectionList(context, handler);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs right after onCreate, so a flag already set at launch causes a second
		// load. Clearing the flag after the request keeps later resumes from reloading again.
		if (!AppConfig.collectionChanged.equals("")) {
			CollectionApi.requestCollectionList(context, handler);
			AppConfig.collectionChanged = "";
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_cancle:
			this.finish();
			break;
		}
	}

}
