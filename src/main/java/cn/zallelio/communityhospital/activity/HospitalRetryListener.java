package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.api.CityApi;
import cn.zallelio.communityhospital.callback.ClickCallback;

final class HospitalRetryListener implements ClickCallback {
final HospitalListHandler2 handler;

HospitalRetryListener(HospitalListHandler2 hospitallisthandler2) {
    super();
    handler = hospitallisthandler2;
    
}

/**
 * Retry requests the city list again with the activity's handler.
 */
public final void onFlishOnclik() {
	CityApi.requestCityList(handler.activity.activity, handler.activity.handler);
}
}
