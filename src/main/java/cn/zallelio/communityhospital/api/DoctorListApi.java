/*
 * Parses a doctor list reply into DoctorItem objects and builds two doctor list requests. One
 * request filters by unit and department with paging, and the other by ill_id. Both send cid,
 * token and the stored city_id, then hand their parameters to the inherited sendRequest with the
 * tag "getDocList".
 */
package cn.zallelio.communityhospital.api;

import android.content.Context;
import android.os.Handler;

import cn.zallelio.communityhospital.data.DoctorItem;
import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DoctorListApi extends ApiClient {

    public static List<DoctorItem> parseDoctors(String jsonString) {
        List<DoctorItem> list = new ArrayList<DoctorItem>();
        // Null or empty input returns the empty list at once. The result is never null, and a JSON
        // error keeps the items parsed before it.
        if (jsonString == null || jsonString.length() <= 0) return list;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            int status = jsonObject.getInt("status");
            if (status > 0 && !jsonObject.isNull("data")) {
                JSONObject data = jsonObject.getJSONObject("data");
                JSONArray ds = data.getJSONArray("list");
                for (int i = 0; i < ds.length(); i++) {
                    JSONObject temp = ds.getJSONObject(i);
                    list.add(parseJsonObject(temp, DoctorItem.class));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

	/**
	 * The caller's request value is passed through as sendRequest's fourth argument, where the
	 * other request methods here pass a literal.
	 */
	public static void requestDoctorList(Context context, int request, String unit_id,
			String dep_id, String page, Handler handler) {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("cid", "1"));
		params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
		PrefsHelper prefs = new PrefsHelper(context);
		params.add(new BasicNameValuePair("city_id", prefs.getString("city_id")));
        params.add(new BasicNameValuePair("unit_id", unit_id));
        params.add(new BasicNameValuePair("dep_id", dep_id));
        params.add(new BasicNameValuePair("f_id", prefs.getStringOrDefault("f_id", "")));
		params.add(new BasicNameValuePair("p", page));
		// psize is always AppConfig.PAGE_SIZE; only p, the caller's page string, changes between
		// calls.
		params.add(new BasicNameValuePair("psize", AppConfig.PAGE_SIZE));
		sendRequest(context, "dep", "getDocList", request, params, false, "getDocList",
                false, handler);
	}

	public static void requestDoctorListByIll(Context context, String ill_id,
			Handler handler) {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("cid", "1"));
		params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
		PrefsHelper prefs = new PrefsHelper(context);
		params.add(new BasicNameValuePair("city_id", prefs.getString("city_id")));
		// Besides the shared keys it sends only ill_id: no unit, department, f_id or paging. It
		// uses request code 1 under the "ill" module.
		params.add(new BasicNameValuePair("ill_id", ill_id));
		sendRequest(context, "ill", "getDocList", 1, params, false, "getDocList",
                false, handler);
	}
}
