/*
 * Dialog callback that finishes the hospital detail screen it reaches through its
 * HospitalInfoHandler. It is given as the second choice when loading hospital details fails.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.callback.ClickCallback;

final class CloseHospitalInfoListener implements ClickCallback {

	final HospitalInfoHandler handler;
	CloseHospitalInfoListener(HospitalInfoHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onFlishOnclik() {
		handler.activity.finish();
	}

}
