/*
 * Re-runs the province/city request when the user confirms a retry, and sends the reply to the
 * activity's handler.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.api.CityApi;
import cn.zallelio.communityhospital.callback.ClickCallback;

class RetryCityListener implements ClickCallback {

	final ProvinceCityHandler handler;

	RetryCityListener(ProvinceCityHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onFlishOnclik() {
		CityApi.requestProvinceCity(handler.activity.mContext,handler.activity.handler);
	}

}
