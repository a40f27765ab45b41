/*
 * Applies each fetchOrders reply to WaitDoListActivity: stops the indicators, handles an empty
 * reply as a network failure, parses the orders, and replaces or extends items before telling the
 * adapter.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.zallelio.communityhospital.api.AppointmentApi;
import cn.zallelio.communityhospital.data.UserYuYueItem;
import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.StringUtils;

import java.util.List;

/**
 * what 0 is a refresh that replaces the list, what 1 a load-more that appends to it.
 */
final class WaitDoListHandler extends Handler {
	final WaitDoListActivity activity;

	WaitDoListHandler(WaitDoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Messages with any other what are ignored and leave the indicators running.
		if (msg.what != 0 && msg.what != 1) {
			return;
		}
		WaitDoListActivity.stopLoading(activity);
		if (StringUtils.isEmpty((String) msg.obj)) {
			// A failed load-more rolls page back, so the next attempt asks for the same page
			// again.
			if (msg.what == 1)
				activity.page--;
			Toast.makeText(activity.self, "您的网络不给力，请稍后重试", Toast.LENGTH_SHORT).show();
			return;
		}
		List<UserYuYueItem> page = AppointmentApi.parseUserYuYueList((String) msg.obj);
		if (msg.what == 0) {
			activity.items.clear();
		}
		activity.items.addAll(page);
		// More pages are assumed only when the page came back full. For example, with a page size
		// of "10", 10 orders keep paging on and 7 end it.
		activity.listView.setHasMore(page.size() == Integer.parseInt(AppConfig.pageSize));
		activity.adapter.notifyDataSetChanged();
		activity.listView.setEmptyView(activity.emptyView);
	}
}
