/*
 * Cancel callback of MainHandler's retry dialog. Choosing it closes JiahaoMainActivity instead of
 * trying again.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.callback.ClickCallback;

final class MainFinishListener implements ClickCallback {
	final MainHandler handler;

	MainFinishListener(MainHandler mainHandler) {
		this.handler = mainHandler;
	}

	public final void onFlishOnclik() {
		handler.activity.finish();
	}
}
