/*
 * Dialog callback that finishes DocMainActivity; DoctorInfoHandler passes it as the cancel action
 * when loading doctor info fails.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.callback.ClickCallback;

final class CloseDocMainCallback implements ClickCallback {
	final DoctorInfoHandler handler;

	CloseDocMainCallback(DoctorInfoHandler handler) {
		this.handler = handler;
	}

	public final void onFlishOnclik() {
		handler.activity.finish();
	}
}
