/*
 * Shows the items that mention the user in a pull-to-refresh list, whose empty view says nobody
 * has mentioned the user yet. onCreate wires the list to an adapter and to item-click and refresh
 * listeners, each built with this activity, then starts a refresh at once. Results come back
 * through the handler field, and stopLoading ends both the refresh and load-more indicators.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.data.ActiveItem;
import cn.zallelio.communityhospital.listview.NyListView;
import cn.zallelio.communityhospital.until.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

public class ActiveListActivity extends BaseActivity {
	ActiveListActivity self;
	NyListView listView;
	TextView emptyView;
	ActiveListAdapter adapter;
	List<ActiveItem> items;
	TextView titleView;
	PrefsHelper preferences;

	int page = 1;
	/**
	 * onCreate replaces this default with the launching intent's "type" extra, which is null when
	 * the extra is absent.
	 */
	String type = "0";

	// 结束列表的刷新和加载状态
	static void stopLoading(ActiveListActivity activity) {
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_activelist);
		self = this;
		preferences = new PrefsHelper(self);

		// 获取提到我的类型
		type = getIntent().getStringExtra("type");

		titleView = (TextView) findViewById(R.id.label_title);
		titleView.setText("提到我的");

		TextView backView = (TextView) findViewById(R.id.label_left);
		backView.setOnClickListener(new ActiveBackListener(self));

		listView = (NyListView) findViewById(R.id.listview);
		emptyView = (TextView) findViewById(R.id.list_empty);
		emptyView.setText("还没有人提到您哦！");

		items = new ArrayList<ActiveItem>();
		adapter = new ActiveListAdapter(self, self);
		listView.setAdapter(adapter);
		listView.setLoadMoreEnabled(false);
		listView.setOnItemClickListener(new ActiveItemClickListener(this));
		listView.setRefreshListener(new ActiveListRefreshListener(this));
		listView.startRefresh();
	}

	/**
	 * Built when the activity is constructed, before onCreate runs, so it already exists when the
	 * first refresh starts.
	 */
	Handler handler = new ActiveListHandler(this);
}
