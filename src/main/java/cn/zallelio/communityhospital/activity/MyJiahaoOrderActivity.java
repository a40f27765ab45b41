/*
 * Shows the user's booking orders in a pull-to-refresh NyListView. Refreshes go through
 * JiahaoOrderPagingListener, and their replies go through OrderListHandler into orderItems, the
 * list the adapter shares. Tapping a ready item opens JiahaoOrderdetailActivity for request 2000,
 * and a successful return refreshes the list again.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.adapter.UserYuYueAdapter;
import cn.zallelio.communityhospital.data.UserYuYueItem;
import cn.zallelio.communityhospital.listview.NyListView;

import java.util.ArrayList;
import java.util.List;

public class MyJiahaoOrderActivity extends BaseActivity {

	NyListView orderList;

	UserYuYueAdapter orderAdapter;

	MyJiahaoOrderActivity self;

	List<UserYuYueItem> orderItems;

	TextView titleText;
	String orderType = "0";
	int page = 1;

	String pageSize = "10";

	TextView emptyText;

	Handler handler = new OrderListHandler(this);
	
	/**
	 * Ends both the refresh and the load-more indicators, so one call works for whichever kind of
	 * load has finished.
	 */
	static void stopLoading(MyJiahaoOrderActivity activity) {
		activity.orderList.stopRefresh();
		activity.orderList.stopLoadMore();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 2000 && resultCode == RESULT_OK)
			//更新数据
			orderList.startRefresh();
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.page_user_jiahao_ordder);
		self = this;

		// Replaces the "0" default. MyActivity starts this screen without a "type" extra, so when
		// opened from there orderType is null.
		orderType = this.getIntent().getStringExtra("type");

		titleText = (TextView) findViewById(R.id.text_title);
		titleText.setText("我的加号");
		TextView back = (TextView) this.findViewById(R.id.text_back);
		back.setOnClickListener(new JiahaoOrderBackClickListener());

		orderList = (NyListView) findViewById(R.id.list);
		
		emptyText = (TextView) findViewById(R.id.nodata);
		emptyText.setText("您还没有订单！");

		// The adapter is given this same list, so whatever orderItems holds is what the list
		// shows.
		orderItems = new ArrayList<UserYuYueItem>();
		orderAdapter = new UserYuYueAdapter(self, orderItems);

		orderList.setAdapter(orderAdapter);
		// Only pull-to-refresh loads data; loading further pages is switched off.
		orderList.setLoadMoreEnabled(false);
		orderList.setOnItemClickListener(new OrderItemClickListener());

		orderList.setPagingListener(new JiahaoOrderPagingListener(this));
		
		// Called after the adapter and paging listener are set, so the first load goes through
		// them.
		orderList.startRefresh();//完毕之后，自动加载
	}

	class OrderItemClickListener implements AdapterView.OnItemClickListener{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
			
			// Only clickable rows open the details screen; loading, undefined and refresh rows are
			// ignored.
			UserYuYueAdapter.mItemSate stateT = ((NyListView) parent).getAdapterViewItemState(view, index);
			switch (stateT) {
			case ITEM_IS_CLICKABLE: {
				// Uses the row id, not the position, as the index into orderItems.
				UserYuYueItem order = self.orderItems.get((int) id);
				// 跳转到订单详细信息
				Intent intent = new Intent(self, JiahaoOrderdetailActivity.class);
				intent.putExtra("item", order);
				intent.putExtra("type", "1");
				startActivityForResult(intent, 2000);

			}
				break;
			case ITEM_IS_LOADING:
				break;
			case ITEM_IS_UNDEFINED:
				break;
			default:// ITEM_IS_REFRESH
				break;
			}
		}
	}
	
	
	class JiahaoOrderBackClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			self.finish();
		}
		
	}
	
}
