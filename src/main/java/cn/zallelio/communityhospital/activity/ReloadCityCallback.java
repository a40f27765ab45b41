/*
 * Confirm action for the failed city-load dialog; it repeats the city list request, and the reply
 * goes back to the activity's handler.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.api.CityApi;
import cn.zallelio.communityhospital.callback.ClickCallback;

final class ReloadCityCallback implements ClickCallback {
	final CityListHandler handler;
	
	ReloadCityCallback(CityListHandler citylistHandler) {  this.handler = citylistHandler; }
		
	@Override
	public final void onFlishOnclik() {
		CityApi.requestCityList(this.handler.activity.activity,  this.handler.activity.handler);
	}
}
