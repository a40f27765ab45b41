/*
 * Sends the cancelOrder request again after OrderDetailCancelHandler got an empty reply. It
 * rebuilds the same parameters as the first attempt: f_id and city_id from PrefsHelper, plus the
 * order id of activity.order. It then sends them to the mine module with the same arguments, and
 * the reply goes to activity.orderHandler.
 */
package cn.zallelio.communityhospital.activity;

import java.util.HashMap;
import java.util.Map;

import cn.zallelio.communityhospital.api.ApiClient;
import cn.zallelio.communityhospital.callback.ClickCallback;
import cn.zallelio.communityhospital.until.PrefsHelper;

final class OrderDetailCancelConfirm implements ClickCallback {
	final OrderDetailCancelHandler handler;

	OrderDetailCancelConfirm(OrderDetailCancelHandler orderDetailCancelHandler) {
		this.handler = orderDetailCancelHandler;
	}

	public final void onFlishOnclik() {
		PrefsHelper helper = new PrefsHelper(handler.activity.self);
		Map<String, String> params = new HashMap();
		params.put("f_id", helper.getString("f_id"));
		params.put("city_id", helper.getString("city_id"));
		params.put("order_id", handler.activity.order.getOrder_id());
		ApiClient.sendRequestWithParams(handler.activity.self, params, "cancelOrder", "mine",
				0, true, this.handler.activity.orderHandler);
	}
}
