/*
 * Retry callback of the doctor list dialog. It sends the my-doctors request again with the
 * activity's context and handler, so the reply arrives at the activity's handler field.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.api.DoctorApi;
import cn.zallelio.communityhospital.callback.ClickCallback;

/**
 * 重新加载私人医生列表
 */
final class MyselfDocListReloadListener implements ClickCallback {
	final MyselfDocListHandler handler;

	MyselfDocListReloadListener(MyselfDocListHandler handler) {
		this.handler = handler;
	}

	// 重新加载
	public void onFlishOnclik() {
		DoctorApi.requestMyDoctors(handler.activity.activity, handler.activity.handler);
	}
}
