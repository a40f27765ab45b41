/*
 * Shows the user's orders in a pull-to-refresh list titled "消费明细". onCreate builds the header and
 * wires an OrderListAdapter over the items list. It then disables pull-to-load and starts a
 * refresh, whose listener and ConsumptionHandler work on the same list.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.adapter.OrderListAdapter;
import cn.zallelio.communityhospital.data.UserYuYueItem;
import cn.zallelio.communityhospital.listview.NyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 消费记录
 */
public class ConsumptionActivity extends BaseActivity {
	TextView titleView, emptyView;
	NyListView listView;
	OrderListAdapter adapter;
	List<UserYuYueItem> items;
	/**
	 * Page counter for paged requests, starting at 1; pageSize holds the page size as the string
	 * "10".
	 */
	int page = 1;
	String type = "0";
	String pageSize = "10";
	ConsumptionActivity self;
	Handler handler = new ConsumptionHandler(this);

	// 结束列表的刷新与加载状态
	static void stopLoading(ConsumptionActivity activity) {
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_consumption);
		self = this;
		// The intent extra replaces the default "0"; if the caller omits "type", getStringExtra
		// leaves it null.
		type = getIntent().getStringExtra("type");
		titleView = (TextView) findViewById(R.id.header_title);
		titleView.setText("消费明细");
		TextView headerBackView = (TextView) findViewById(R.id.header_back);
		headerBackView.setOnClickListener(new ConsumptionCloseListener(this));
		listView = (NyListView) findViewById(R.id.listview);
		emptyView = (TextView) findViewById(R.id.empty_item_tv);
		emptyView.setText("您还没有订单！");
		items = new ArrayList<UserYuYueItem>();
		adapter = new OrderListAdapter(self, items);
		listView.setAdapter(adapter);
		listView.setPullLoadEnabled(false);
		listView.setPullRefreshListener(new ConsumptionRefreshListener(this));
		// Starting the refresh here makes the first load happen without any user gesture.
		listView.startRefresh();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
