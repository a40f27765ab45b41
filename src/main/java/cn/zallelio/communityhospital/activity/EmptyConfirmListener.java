/*
 * Dialog callback that does nothing when invoked. PurchaseResultHandler passes it as the first
 * choice of its empty-response dialog.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.callback.ClickCallback;

final class EmptyConfirmListener implements ClickCallback {

	final PurchaseResultHandler handler;
	EmptyConfirmListener(PurchaseResultHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onFlishOnclik() {
	}

}
