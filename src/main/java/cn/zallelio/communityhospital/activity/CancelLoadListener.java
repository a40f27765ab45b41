/*
 * Negative action of the retry dialog that KeshiDetailHandler shows when a load comes back empty;
 * it closes the owning Keshi_Activity.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.callback.ClickCallback;

final class CancelLoadListener implements ClickCallback {
	final KeshiDetailHandler handler;

	CancelLoadListener(KeshiDetailHandler paramKeshiDetailHandler) {
		this.handler = paramKeshiDetailHandler;
	}

	public final void onFlishOnclik() {
		this.handler.activity.finish();
	}
}
