/*
 * Handles order-list replies for MyJiahaoOrderActivity. Code 0 is a refresh: the parsed list
 * replaces orderItems, and the empty view is set afterwards. Code 1 loads the next page: its items
 * are appended, and on any failure page is stepped back by one so the same page is requested
 * again. In both cases a page holding exactly pageSize items marks the list as having more.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.zallelio.communityhospital.api.AppointmentApi;
import cn.zallelio.communityhospital.data.UserYuYueItem;
import cn.zallelio.communityhospital.until.StringUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class OrderListHandler extends Handler {

	OrderListHandler(MyJiahaoOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message paramMessage) {
		switch (paramMessage.what) {
		default:
			return;
		case 0:
			// Loading stops before the reply is checked, so it also ends on failure.
			MyJiahaoOrderActivity.stopLoading(activity);
			if (StringUtils.isEmpty((String) paramMessage.obj)) {
				// On an empty reply the toast asks the user to pull down to refresh, and the old
				// items stay.
				Toast.makeText(activity.self, "您的网络不给力，请下拉重新刷新", Toast.LENGTH_SHORT).show();
			} else {
				activity.orderItems = AppointmentApi.parseUserYuYueList((String) paramMessage.obj);
				if ((activity.orderItems != null) && (activity.orderItems.size() > 0)) {
					// A full page, for example 10 items with pageSize 10, means another page may
					// follow.
					if (activity.orderItems.size() == Integer.valueOf(activity.pageSize).intValue()) {
						activity.orderList.setHasMore(true);
					} else {
						activity.orderList.setHasMore(false);
					}
					activity.orderAdapter.setItems(activity.orderItems);
					activity.orderAdapter.notifyDataSetChanged();
				} else {
					// A null or empty result is still handed to the adapter.
					activity.orderList.setHasMore(false);
					activity.orderAdapter.setItems(activity.orderItems);
					activity.orderAdapter.notifyDataSetChanged();
				}
			}
			activity.orderList.setEmptyView(activity.emptyText);
			break;
		case 1:
			MyJiahaoOrderActivity.stopLoading(activity);
			if (StringUtils.isEmpty((String) paramMessage.obj)) {
				// The page number is stepped back so the next pull-up asks for the same page. The
				// toast asks the user to pull up to load again.
				activity.page--;
				Toast.makeText(activity.self, "您的网络不给力，请上拉重新加载", Toast.LENGTH_SHORT).show();
			} else {
				try {
					JSONObject jsonObject = new JSONObject((String) paramMessage.obj);
					int status = jsonObject.getInt("status");
					// A negative status is a server error: its msg is toasted and the page is
					// stepped back.
					if (status >= 0) {
						List<UserYuYueItem> items = AppointmentApi.parseUserYuYueList((String) paramMessage.obj);
						if ((items == null) || (items.size() <= 0)) {
							activity.orderList.setHasMore(false);
						} else {
							if (items.size() == Integer.valueOf(activity.pageSize).intValue()) {
								activity.orderList.setHasMore(true);
							} else {
								activity.orderList.setHasMore(false);
							}
							// Appending needs orderItems to be non-null from an earlier refresh.
							activity.orderItems.addAll(items);
							activity.orderAdapter.setItems(activity.orderItems);
							activity.orderAdapter.notifyDataSetChanged();
						}
					} else {
						Toast.makeText(activity.self, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
						activity.page--;
					}
				} catch (JSONException jse) {
					jse.printStackTrace();
					activity.page--;
				}
			}
			break;
		}
	}

	final MyJiahaoOrderActivity activity;
}
