/*
 * Sends the request for a department list filtered by category id and number, adding the city_id
 * saved in PrefsHelper; the reply reaches the Handler unparsed.
 */
package cn.zallelio.communityhospital.api;

import android.content.Context;
import android.os.Handler;

import cn.zallelio.communityhospital.until.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public final class NavApi extends ApiClient {
	/**
	 * catId and catNo are sent unchanged as cat_id and cat_no.
	 */
	public static void requestDepList(Context context, String catId,
			String catNo, Handler handler) {
		List<BasicNameValuePair> postParams = new ArrayList<BasicNameValuePair>();
		postParams.add(new BasicNameValuePair("cid", "1"));
		postParams.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
		PrefsHelper prefs = new PrefsHelper(context);
		String cityId = prefs.getValue("city_id");
		postParams.add(new BasicNameValuePair("city_id", cityId));
		postParams.add(new BasicNameValuePair("cat_id", catId));
		postParams.add(new BasicNameValuePair("cat_no", catNo));
		sendRequest(context, "navi", "getDepList", 1, postParams, true,
				"getDepList", false, handler);
	}
}
