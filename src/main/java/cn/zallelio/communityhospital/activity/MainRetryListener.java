/*
 * Confirm callback of MainHandler's retry dialog. It repeats the doctor-detail request with the
 * activity's current unit, department and doctor ids, and the reply goes to
 * activity.detailHandler.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.api.DoctorDetailApi;
import cn.zallelio.communityhospital.callback.ClickCallback;

final class MainRetryListener implements ClickCallback {
	final MainHandler handler;

	MainRetryListener(MainHandler mainHandler) {
		this.handler = mainHandler;
	}

	public final void onFlishOnclik() {
		DoctorDetailApi.requestDoctorMain(handler.activity.self,
				handler.activity.currentUnitId, handler.activity.currentDepId,
				handler.activity.currentDoctorId, true,
				handler.activity.detailHandler);
	}
}
