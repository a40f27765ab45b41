/*
 * Retry callback for the hospital detail dialog. It requests the unit detail again with the
 * activity's hospitalId, so the result returns to the activity's handler and is processed anew.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.api.HospitalApi;
import cn.zallelio.communityhospital.callback.ClickCallback;

final class RetryHospitalInfoListener implements ClickCallback {

	final HospitalInfoHandler handler;
	RetryHospitalInfoListener(HospitalInfoHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onFlishOnclik() {
		HospitalApi.requestUnitDetail(handler.activity.activity, handler.activity.hospitalId, handler.activity.handler);
	}

}
