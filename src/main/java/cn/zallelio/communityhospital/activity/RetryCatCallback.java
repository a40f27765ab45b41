package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.api.DepartmentApi;
import cn.zallelio.communityhospital.callback.ClickCallback;

/**
 * Retry action of the dialog. It requests the hospital's departments again, delivering the
 * result to departmentHandler.
 */
final class RetryCatCallback implements ClickCallback {
	RetryCatCallback(CatHandler handler) {
		this.handler = handler;
	}
	final CatHandler handler;

	@Override
	public final void onFlishOnclik() {
		DepartmentApi.requestDepListByClass(this.handler.activity.activity, this.handler.activity.unitId,
				this.handler.activity.classId, this.handler.activity.departmentHandler);
	}
}
