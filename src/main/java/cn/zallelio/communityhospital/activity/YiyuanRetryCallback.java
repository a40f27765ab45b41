package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.api.CityApi;
import cn.zallelio.communityhospital.callback.ClickCallback;

final class YiyuanRetryCallback implements ClickCallback {

	final YiyuanHandler yiyuanHandler;

	YiyuanRetryCallback(final YiyuanHandler yiyuanHandler) {
		this.yiyuanHandler = yiyuanHandler;
	}

	@Override
	public final void onFlishOnclik() {
		// Retries by requesting the city list again; the result goes to the activity's handler.
		CityApi.requestCityList(this.yiyuanHandler.activity.activity, this.yiyuanHandler.activity.handler);
	}
}
