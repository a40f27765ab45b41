/*
 * Retry action for the doctor-detail dialog: requests the doctor detail again with the activity's
 * unit, department and doctor ids, passing true and the activity's submitHandler to receive the
 * answer.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.api.DoctorDetailApi;
import cn.zallelio.communityhospital.callback.ClickCallback;

final class DoctorInfoRetryListener implements ClickCallback {
	final DoctorInfoHandler2 handler;

	DoctorInfoRetryListener(DoctorInfoHandler2 handler) {
		this.handler = handler;
	}

	@Override
	public final void onFlishOnclik() {
		DoctorDetailApi.requestDoctorMain(handler.activity.activity, handler.activity.unitId, handler.activity.depId,
				handler.activity.doctorId, true, handler.activity.submitHandler);

	}
}
