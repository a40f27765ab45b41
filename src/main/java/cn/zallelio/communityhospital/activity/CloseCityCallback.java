/*
 * Cancel action for the failed city-load dialog; it finishes the SaixuanCityActivity reached
 * through the handler it was built with.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.callback.ClickCallback;

//close city callback
final class CloseCityCallback implements ClickCallback {
	final CityListHandler handler;
	
	CloseCityCallback(CityListHandler citylistHandler) {  this.handler = citylistHandler; }
		
	@Override
	public final void onFlishOnclik() {
		this.handler.activity.finish();
	}
		
}
