/*
 * Dialog callback that finishes the hospital list screen it reaches through its
 * HospitalListHandler. It is given as the second choice when the list response is empty.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.callback.ClickCallback;

final class CloseHospitalListListener implements ClickCallback {

	final HospitalListHandler handler;
	CloseHospitalListListener(HospitalListHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onFlishOnclik() {
		handler.activity.finish();
	}

}
