/*
 * Retry action for the failed hospital-list dialog, which rebuilds the unit list request by hand
 * for the screen's city.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.api.ApiClient;
import cn.zallelio.communityhospital.callback.ClickCallback;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

final class HospitalRetryListener implements ClickCallback {
final HospitalListHandler2 handler;

HospitalRetryListener(HospitalListHandler2 hospitallisthandler2) {
    super();
    handler = hospitallisthandler2;
    
}

/**
 * Retry requests the city's hospital list again with the activity's handler.
 */
public final void onFlishOnclik() {
	// Params are a fixed cid of 1, the token and the screen's cityId.
	List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
	params.add(new BasicNameValuePair("cid", "1"));
	params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
	params.add(new BasicNameValuePair("city_id", handler.activity.cityId));
	// The reply goes to the screen's handler rather than to this listener.
	ApiClient.sendRequest(handler.activity.activity, "unit", "getUnitList", 1, params, true, "getUnitList", false, handler.activity.handler);
}
}
