/*
 * Dialog callback that finishes the GetIdentifyCodeActivity held by its PurchaseResultHandler. It
 * is given as the second choice of that handler's empty-response dialog.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.callback.ClickCallback;

final class FinishActivityListener implements ClickCallback {

	final PurchaseResultHandler handler;
	FinishActivityListener(PurchaseResultHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onFlishOnclik() {
		handler.activity.finish();
	}

}
