/*
 * Confirm action of the load-failure dialog: it resends the doctor detail request with the
 * activity's unit, department and doctor ids, and routes the reply back to infoHandler so
 * DoctorInfoHandler runs again.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.api.DoctorDetailApi;
import cn.zallelio.communityhospital.callback.ClickCallback;

final class DoctorInfoRetryCallback implements ClickCallback {
	final DoctorInfoHandler handler;

	DoctorInfoRetryCallback(DoctorInfoHandler handler) {
		this.handler = handler;
	}

	public final void onFlishOnclik() {
		DoctorDetailApi.requestDoctorMain(handler.activity.self,
				handler.activity.unitId,
				handler.activity.depId, 
				handler.activity.doctorId,
				true, 
				handler.activity.infoHandler);
	}
}
