/*
 * Negative action of the retry dialog that JiahaopayActivityHandler shows when the confirmation
 * response is empty; it closes JiahaopayActivity.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.callback.ClickCallback;

final class FinishOnConfirmListener implements ClickCallback {
	final JiahaopayActivityHandler handler;

	FinishOnConfirmListener(JiahaopayActivityHandler paramJiahaopayActivityHandler) {
		this.handler = paramJiahaopayActivityHandler;
	}

	public final void onFlishOnclik() {
		this.handler.activity.finish();
	}
}
