package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.api.CityApi;
import cn.zallelio.communityhospital.callback.ClickCallback;

/**
 * Retry action of the load-failure dialog. It requests the city list again and delivers the result
 * to dataHandler.
 */
final class RetryDeptCallback implements ClickCallback {
	final FenYuanHandler handler;

	RetryDeptCallback(FenYuanHandler paramFenYuanHandler) {
		this.handler = paramFenYuanHandler;
	}

	@Override
	public final void onFlishOnclik() {
		CityApi.requestCityList(this.handler.activity.selfRef, this.handler.activity.dataHandler);
	}
}
