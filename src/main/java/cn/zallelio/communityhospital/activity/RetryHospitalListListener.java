/*
 * Retry callback for the hospital list dialog. It requests the community list again with the flag
 * true and delivers the result to the activity's areaHandler.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.api.HospitalApi;
import cn.zallelio.communityhospital.callback.ClickCallback;

final class RetryHospitalListListener implements ClickCallback {

	final HospitalListHandler handler;
	RetryHospitalListListener(HospitalListHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onFlishOnclik() {
		HospitalApi.requestMunityListWithDialog(handler.activity.mContext, true, handler.activity.areaHandler);
	}

}
