/*
 * Confirm callback of the cancel-appointment dialog. It reads f_id and city_id from PrefsHelper,
 * adds the id of the activity's current order and logs that id. It then sends a cancelOrder call
 * to the mine module, and the reply goes to activity.orderHandler.
 */
package cn.zallelio.communityhospital.activity;

import java.util.HashMap;
import java.util.Map;

import cn.zallelio.communityhospital.api.ApiClient;
import cn.zallelio.communityhospital.callback.ClickCallback;
import cn.zallelio.communityhospital.until.PrefsHelper;
import cn.zallelio.communityhospital.until.StringUtils;

final class OrderDetailCancelRequestListener implements ClickCallback {
	final OrderDetailCancelClickListener handler;

	OrderDetailCancelRequestListener(
			OrderDetailCancelClickListener orderDetailCancelClickListener) {
		this.handler = orderDetailCancelClickListener;
	}

	public final void onFlishOnclik() {
		PrefsHelper helper = new PrefsHelper(handler.activity.self);
		Map params = new HashMap();
		params.put("f_id", helper.getString("f_id"));
		params.put("city_id", helper.getString("city_id"));
		// activity.order must already be set, because its order id is read here and again in the
		// log line.
		params.put("order_id", handler.activity.order.getOrder_id());
		StringUtils.log((Object)("order_id:" + handler.activity.order.getOrder_id()));
		ApiClient.sendRequestWithParams(handler.activity.self, params, "cancelOrder", "mine",
				0, true, this.handler.activity.orderHandler);
	}
}
