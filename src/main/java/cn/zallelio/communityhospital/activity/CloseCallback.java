/*
 * The second action of the dialog that FenYuanHandler shows after a failed load; it finishes
 * FenYuanActivity.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.callback.ClickCallback;

final class CloseCallback implements ClickCallback {
	final FenYuanHandler handler;

	CloseCallback(FenYuanHandler paramFenYuanHandler) {
		this.handler = paramFenYuanHandler;
	}

	@Override
	public final void onFlishOnclik() {
		this.handler.activity.finish();
	}
}
