/*
 * Resends the customize/mine request after a failed purchase reply. It builds the request from the
 * saved f_id and city_id plus the activity's docTitle and doctorId, and routes the reply to
 * infoHandler.
 */
package cn.zallelio.communityhospital.activity;

import java.util.HashMap;
import java.util.Map;

import cn.zallelio.communityhospital.api.ApiClient;
import cn.zallelio.communityhospital.callback.ClickCallback;
import cn.zallelio.communityhospital.until.PrefsHelper;

class PayRetryListener implements ClickCallback {

	final PayHandler handler;

	PayRetryListener(PayHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onFlishOnclik() {
		PrefsHelper prefs = new PrefsHelper(handler.activity.self);
		Map<String, String> params = new HashMap<String, String>();
		params.put("f_id", prefs.getString("f_id"));
		params.put("city_id", prefs.getString("city_id"));
		params.put("paypwd",handler.activity.docTitle);
		params.put("doctor_id",handler.activity.doctorId);
		// Uses the same module, action, 0 and true arguments as the request in
		// PayPwdClickListener.
		ApiClient.sendRequestWithParams(handler.activity.self, params, "customize", "mine", 0,
				true, handler.activity.infoHandler);
	}

}
