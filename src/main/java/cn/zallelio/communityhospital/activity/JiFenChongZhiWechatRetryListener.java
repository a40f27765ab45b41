/*
 * Retry action for the pay-link failure dialog. It sends OrderApi.requestPayLink again, reading
 * the amount from the input field at the moment of the retry, so an amount edited after the first
 * request is the one sent. The reply goes to scoreHandler.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.api.OrderApi;
import cn.zallelio.communityhospital.callback.ClickCallback;

final class JiFenChongZhiWechatRetryListener implements ClickCallback {
    final JiFenChongZhiWechatHandler handler;

    JiFenChongZhiWechatRetryListener(JiFenChongZhiWechatHandler h) {
	handler = h;
    }

    @Override
    public final void onFlishOnclik() {
        OrderApi.requestPayLink(handler.activity.activity, handler.activity.amountInput.getText().toString(),
                                handler.activity.selectedPayType, handler.activity.scoreHandler);
    }
}
