/*
 * Turns pull-to-refresh and load-more gestures into paged order requests. The current page number
 * lives in the activity, and replies go to the activity's handler.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.api.AppointmentApi;
import cn.zallelio.communityhospital.listview.PullRefreshListener;

/**
 * 下拉刷新和上滑分页监听器
 */
final class JiahaoOrderPagingListener implements PullRefreshListener {
	final MyJiahaoOrderActivity activity;

	JiahaoOrderPagingListener(MyJiahaoOrderActivity activity) {
		this.activity = activity;
	}

	// 下拉刷新数据
	@Override
	public void onRefresh() {
		activity.page = 1;
		AppointmentApi.fetchMyOrders(activity.self, 0, activity.orderType, String.valueOf(activity.page),
				activity.pageSize, activity.handler);
	}

	// 加载更多数据
	@Override
	public void onLoadMore() {
		// The page is advanced before the request, so from page 2 this asks for page "3". Refresh
		// passes flag 0 and load-more passes flag 1.
		activity.page++;
		AppointmentApi.fetchMyOrders(activity.self, 1, activity.orderType, String.valueOf(activity.page),
				activity.pageSize, activity.handler);
	}
}
