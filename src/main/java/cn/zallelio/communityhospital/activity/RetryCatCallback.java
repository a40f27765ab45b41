package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.api.CityApi;
import cn.zallelio.communityhospital.callback.ClickCallback;

/**
 * Retry action of the dialog. It requests the city list again, delivering the result to
 * departmentHandler.
 */
final class RetryCatCallback implements ClickCallback {
	RetryCatCallback(CatHandler handler) {
		this.handler = handler;
	}
	final CatHandler handler;

	@Override
	public final void onFlishOnclik() {
		CityApi.requestCityList(this.handler.activity.activity, this.handler.activity.departmentHandler);
	}
}
