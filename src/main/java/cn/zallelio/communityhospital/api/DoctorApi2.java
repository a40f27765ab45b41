/*
 * Parses a doctor-list response into DoctorItem objects and sends the request for a filtered,
 * paged doctor list. The request adds unit, category, sort, keyword and page filters to cid and
 * token and passes them to the inherited sendRequest, whose reply parseDoctors can turn into a
 * list.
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

public final class DoctorApi2 extends ApiClient {
	/**
	 * Returns null for null or empty input and for any JSONException, but an empty list when
	 * status is zero or below or data is null, so callers must check for null separately from
	 * emptiness.
	 */
	public static List<DoctorItem> parseDoctors(String json) {
		if (json == null || json.length() <= 0)
			return null;
		try {
			List<DoctorItem> doctors = new ArrayList<DoctorItem>();
			JSONObject obj = new JSONObject(json);
			if (obj.getInt("status") > 0) {
				if(!obj.isNull("data")){
					JSONArray array = obj.getJSONArray("data");
					for (int i = 0; i < array.length(); i++) {
						JSONObject item = array.getJSONObject(i);
						DoctorItem doctor = parseJsonObject(item,
								DoctorItem.class);
						doctors.add(doctor);
					}
				}
			}
			return doctors;
		} catch (JSONException e) {
		}
		return null;
	}
	
	/**
	 * Unlike most requests in this package, city_id comes from the cityId argument and only f_id
	 * is read from PrefsHelper; sch is always "1" and the page size is always AppConfig.pageSize.
	 */
	public static void requestDoctorList(Context context, int what, String unitId, String catNo, String cityId,String sort
			, String keyword, String currPage, Handler handler) {
		List<BasicNameValuePair> postParams = new ArrayList<BasicNameValuePair>();
		postParams.add(new BasicNameValuePair("cid", "1"));
		postParams.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
		PrefsHelper prefs = new PrefsHelper(context);
		String fId = prefs.getValue("f_id");
		postParams.add(new BasicNameValuePair("city_id", cityId));
		postParams.add(new BasicNameValuePair("f_id", fId));
		postParams.add(new BasicNameValuePair("sch", "1"));
		postParams.add(new BasicNameValuePair("unit_id", unitId));
		postParams.add(new BasicNameValuePair("sort", sort));
		postParams.add(new BasicNameValuePair("keyword", keyword));
		postParams.add(new BasicNameValuePair("p", currPage));
		postParams.add(new BasicNameValuePair("cat_no", catNo));
		postParams.add(new BasicNameValuePair("psize", AppConfig.pageSize));
		sendRequest(context, "doc", "docList", what, postParams,
				false, "docList", false, handler);
	}
	
}
