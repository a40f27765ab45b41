/*
 * Cancel callback of RequestDoctorHandler's retry dialog: it closes JiahaoRequesActivity.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.callback.ClickCallback;

final class RequestFinishListener implements ClickCallback {
	final RequestDoctorHandler handler;

	RequestFinishListener(RequestDoctorHandler requestDoctorHandler) {
		this.handler = requestDoctorHandler;
	}

	public final void onFlishOnclik() {
		handler.activity.finish();
	}
}
