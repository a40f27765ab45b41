/*
 * Builds the setPayPwd parameter list at confirm time, so the pay password is the field's current
 * text and city_id and f_id are whatever preferences hold now; the reply goes to the activity's
 * handler.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

import cn.zallelio.communityhospital.api.UserApi;
import cn.zallelio.communityhospital.callback.ClickCallback;
import cn.zallelio.communityhospital.until.PrefsHelper;

/**
 * Retry after an empty response: resends setPayPwd with the stored city_id and f_id and the typed
 * pay password.
 */
final class SetPaypasswordCallback implements ClickCallback {

	
	final SetPaypasswordHandler handler;

	SetPaypasswordCallback(SetPaypasswordHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onFlishOnclik() {
			
		SetPaypasswordActivity activity = handler.activity.activity;
		String payPassword = handler.activity.payPassword.getText().toString();
		Handler handler2 = handler.activity.handler;
		
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		
		// cid and token are fixed values sent with every retry.
		params.add(new BasicNameValuePair("cid", "1"));
		params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
		PrefsHelper phelper = new PrefsHelper(activity);
		Log.i("99999999999", phelper.getString("city_id"));
		params.add(new BasicNameValuePair("city_id", phelper.getString("city_id")));
		params.add(new BasicNameValuePair("f_id", phelper.getString("f_id")));
		params.add(new BasicNameValuePair("paypwd", payPassword));
		Log.i("99999999999", phelper.getString("city_id"));
		
		
		// handler2 is the activity's handler; the field handler is the SetPaypasswordHandler that
		// built this callback.
		UserApi.sendRequest(activity, "user", "setPayPwd", 1, params, true, "setPayPwd",false, handler2);
	}
}
