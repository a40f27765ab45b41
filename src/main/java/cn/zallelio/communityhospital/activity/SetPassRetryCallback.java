/*
 * Retry action for a failed setPwd request: it resends the password kept in verifyCode by the
 * submit listener, with f_id and city_id read from preferences at retry time, to the activity's
 * handler.
 */
package cn.zallelio.communityhospital.activity;

import java.util.HashMap;
import java.util.Map;

import cn.zallelio.communityhospital.api.ApiClient;
import cn.zallelio.communityhospital.callback.ClickCallback;
import cn.zallelio.communityhospital.until.PrefsHelper;

final class SetPassRetryCallback implements ClickCallback {

	final SetPassHandler handler;

	SetPassRetryCallback(SetPassHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onFlishOnclik() {
		PrefsHelper prefsHelper = new PrefsHelper(handler.activity.activity);

		Map<String, String> paramsMap = new HashMap<String, String>();
		// Unlike the first submit, this request also carries city_id.
		paramsMap.put("f_id", prefsHelper.getString("f_id"));
		paramsMap.put("city_id", prefsHelper.getString("city_id"));
		paramsMap.put("password", handler.activity.verifyCode);

		ApiClient.sendRequestWithParams(handler.activity.activity, paramsMap,
				"setPwd", "user", 0, true, handler.activity.handler);
	}
}
