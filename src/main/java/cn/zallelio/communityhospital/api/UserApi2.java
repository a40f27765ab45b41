/*
 * Sends a login request with phone and password plus the city_id saved in PrefsHelper; the reply
 * reaches the Handler under what code 1 without any parsing here.
 */
package cn.zallelio.communityhospital.api;

import android.content.Context;
import android.os.Handler;

import cn.zallelio.communityhospital.until.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public final class UserApi2 extends ApiClient {
	public static void login(Context context, String mobile, String password,
			Handler handler) {
		List<BasicNameValuePair> postParams = new ArrayList<BasicNameValuePair>();
		postParams.add(new BasicNameValuePair("cid", "1"));
		postParams.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
		PrefsHelper prefs = new PrefsHelper(context);
		String cityId = prefs.getValue("city_id");
		postParams.add(new BasicNameValuePair("city_id", cityId));
		
		// mobile is sent under the key phone, and both it and the password go into the POST
		// parameters as given.
		postParams.add(new BasicNameValuePair("phone", mobile));
		postParams.add(new BasicNameValuePair("password", password));
		sendRequest(context, "user", "doLogin", 1, postParams, true,
				"doLogin", false, handler);
	}
}
