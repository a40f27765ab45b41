/*
 * Confirm action of KeshiDetailHandler's retry dialog; it re-issues the request through
 * CityApi.requestCityList, and the activity's handler receives the reply.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.api.CityApi;
import cn.zallelio.communityhospital.callback.ClickCallback;

final class RetryLoadListener implements ClickCallback {
	final KeshiDetailHandler handler;

	RetryLoadListener(KeshiDetailHandler paramKeshiDetailHandler) {
		this.handler = paramKeshiDetailHandler;
	}

	public final void onFlishOnclik() {
		CityApi.requestCityList(this.handler.activity.activity,
				this.handler.activity.handler);
	}
}
