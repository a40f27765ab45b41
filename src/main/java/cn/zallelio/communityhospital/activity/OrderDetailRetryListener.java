/*
 * Confirm callback of OrderDetailLoadHandler's retry dialog. It requests the order info again for
 * activity.orderId, and the reply goes to activity.detailHandler.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.api.AppointmentApi;
import cn.zallelio.communityhospital.callback.ClickCallback;

final class OrderDetailRetryListener implements ClickCallback {
	final OrderDetailLoadHandler handler;

	OrderDetailRetryListener(
			OrderDetailLoadHandler orderDetailLoadHandler) {
		this.handler = orderDetailLoadHandler;
	}

	public final void onFlishOnclik() {
		AppointmentApi.fetchOrderInfo(handler.activity.self, this.handler.activity.orderId,
				this.handler.activity.detailHandler);
	}
}
