/*
 * Confirm callback of RequestDoctorHandler's retry dialog. It repeats the doctor-detail request
 * with the activity's unit, department and doctor ids, and the reply goes to activity.handler.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.api.DoctorDetailApi;
import cn.zallelio.communityhospital.callback.ClickCallback;

final class RequestRetryListener implements ClickCallback {
	final RequestDoctorHandler handler;

	RequestRetryListener(RequestDoctorHandler requestDoctorHandler) {
		this.handler = requestDoctorHandler;
	}

	public final void onFlishOnclik() {
		DoctorDetailApi.requestDoctorMain(handler.activity.self, handler.activity.unitId,
				handler.activity.depId, handler.activity.doctorId, true, handler.activity.handler);
	}
}
