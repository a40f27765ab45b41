/*
 * Lists the user's appointment orders with pull-to-refresh and paging. The activity is its own
 * paging and item listener. onRefresh and onLoadMore set page and call AppointmentApi.fetchOrders
 * with what 0 or 1, and WaitDoListHandler fills items and decides whether more pages follow. A row
 * opens OrderPageActivity under request code 1000, and an OK result from it starts a new refresh.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.adapter.UserYuYueImageAdapter;
import cn.zallelio.communityhospital.api.AppointmentApi;
import cn.zallelio.communityhospital.data.UserYuYueItem;
import cn.zallelio.communityhospital.listview.NyListView;
import cn.zallelio.communityhospital.listview.PullRefreshListener;
import cn.zallelio.communityhospital.until.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 待办事宜: the appointment orders (order/getList), each offering to pay or to review as its state
 * allows; a row opens its order page.
 */
public class WaitDoListActivity extends BaseActivity implements PullRefreshListener,
		AdapterView.OnItemClickListener, View.OnClickListener {
	WaitDoListActivity self;
	NyListView listView;
	TextView emptyView;
	UserYuYueImageAdapter adapter;
	/**
	 * Shared with UserYuYueImageAdapter and WaitDoListHandler; it is created once and then only
	 * cleared or extended, so the adapter keeps the same list instance.
	 */
	List<UserYuYueItem> items;
	int page = 1;
	/**
	 * Stays "0" and is sent with every fetch.
	 */
	String type = "0";
	Handler handler = new WaitDoListHandler(this);

	/**
	 * Static, so WaitDoListHandler can stop both indicators on the activity it holds.
	 */
	static void stopLoading(WaitDoListActivity activity) {
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wait_do_list);
		self = this;
		((TextView) findViewById(R.id.title)).setText("待办事宜");
		findViewById(R.id.back).setOnClickListener(this);

		listView = (NyListView) findViewById(R.id.list);
		emptyView = (TextView) findViewById(R.id.nodata);
		emptyView.setText("您还没有待办的预约！");
		items = new ArrayList<UserYuYueItem>();
		adapter = new UserYuYueImageAdapter(self, items);
		listView.setAdapter(adapter);
		// Off at first; the handler turns it on through setHasMore once a full page has arrived.
		listView.setLoadMoreEnabled(false);
		listView.setOnItemClickListener(this);
		listView.setPagingListener(this);
		listView.startRefresh();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The order page answers OK once the order was cancelled.
		if (requestCode == 1000 && resultCode == RESULT_OK) {
			listView.startRefresh();
		}
	}

	@Override
	public void onRefresh() {
		page = 1;
		// what 0 tells the handler to replace the list; onLoadMore sends 1 so that it appends.
		AppointmentApi.fetchOrders(self, 0, type, String.valueOf(page), AppConfig.pageSize, false, handler);
	}

	@Override
	public void onLoadMore() {
		page++;
		AppointmentApi.fetchOrders(self, 1, type, String.valueOf(page), AppConfig.pageSize, false, handler);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Row positions include list headers. For example, with one header, position 1 maps to
		// items index 0, and taps on headers or footers fall outside the range and are ignored.
		int index = position - listView.getHeaderViewsCount();
		if (index < 0 || index >= items.size()) {
			return;
		}
		UserYuYueItem item = items.get(index);
		Intent intent = new Intent(self, OrderPageActivity.class);
		intent.putExtra("orderNo", item.getOrder_no());
		// The order number goes along as its own extra as well as inside the whole item.
		intent.putExtra("userYuYueItem", item);
		startActivityForResult(intent, 1000);
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
