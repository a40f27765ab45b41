package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.api.DepartmentApi;
import cn.zallelio.communityhospital.callback.ClickCallback;

/**
 * Retry action of the load-failure dialog. It requests the hospital's departments again and
 * delivers the result to dataHandler.
 */
final class RetryDeptCallback implements ClickCallback {
	final FenYuanHandler handler;

	RetryDeptCallback(FenYuanHandler paramFenYuanHandler) {
		this.handler = paramFenYuanHandler;
	}

	@Override
	public final void onFlishOnclik() {
		DepartmentApi.requestDepListByClass(this.handler.activity.selfRef, this.handler.activity.unitId,
				this.handler.activity.classId, this.handler.activity.dataHandler);
	}
}
