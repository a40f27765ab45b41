/*
 * Parses several response shapes into HospitalItem and AreaItem objects and sends the requests for
 * the community list, one unit's details and a city's unit list. Each request starts from cid and
 * token; most add the city_id saved in PrefsHelper, while requestUnitList takes the city as an
 * argument. Every parser reads only when status is above zero and data is not null, and gives an
 * empty list, or null for a single hospital, on missing input or a JSONException.
 */
package cn.zallelio.communityhospital.api;

import android.content.Context;
import android.os.Handler;

import cn.zallelio.communityhospital.data.AreaItem;
import cn.zallelio.communityhospital.data.HospitalItem;
import cn.zallelio.communityhospital.until.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HospitalApi extends ApiClient {
	/**
	 * Expects data to be the array of hospitals itself.
	 */
	public static List<HospitalItem> parseHospitals(String json) {
		List<HospitalItem> items = new ArrayList<HospitalItem>();
		if (json == null || json.length() <= 0)
			return items;

		try {
			JSONObject obj = new JSONObject(json);
			if (obj.getInt("status") > 0 && !obj.isNull("data")) {
				JSONArray data = obj.getJSONArray("data");
				for (int i = 0; i < data.length(); i++) {
					HospitalItem item = parseJsonObject(
							data.getJSONObject(i), HospitalItem.class);
					items.add(item);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return items;
	}
	
	/**
	 * Expects data.list to be an object holding several named arrays; strArrayKey picks one, so
	 * with {"data":{"list":{"a":[...],"b":[...]}}} and key "b" only the second array is parsed. A
	 * missing key raises JSONException and yields an empty list.
	 */
	public static List<HospitalItem> parseHospitalsInList(String json, String strArrayKey) {
		List<HospitalItem> items = new ArrayList<HospitalItem>();
		if (json == null || json.length() <= 0)
			return items;
		
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.getInt("status") > 0 && !obj.isNull("data")) {
				JSONObject data = obj.getJSONObject("data");
				JSONObject list = data.getJSONObject("list");
				JSONArray array = list.getJSONArray(strArrayKey);
				for (int i = 0; i < array.length(); i++) {
					HospitalItem item = parseJsonObject(array.getJSONObject(i), HospitalItem.class);
					items.add(item);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return items;
	}
	
	public static void requestMunityList(Context context, Handler handler) {
		List<BasicNameValuePair> postParams = new ArrayList<BasicNameValuePair>();
		postParams.add(new BasicNameValuePair("cid", "1"));
		postParams.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
		PrefsHelper prefs = new PrefsHelper(context);
		String cityId = prefs.getValue("city_id");
		postParams.add(new BasicNameValuePair("city_id", cityId));
		sendRequest(context, "munity", "getMunityList", 2, postParams, false, "getMunityList", true, handler);
	}
	
	/**
	 * Sends the same parameters as requestMunityList; it differs only in passing 1 instead of 2 as
	 * the what code and in the two boolean arguments to sendRequest, the first of which comes from
	 * showDialog.
	 */
	public static void requestMunityListWithDialog(Context context, boolean showDialog, Handler handler) {
		List<BasicNameValuePair> postParams = new ArrayList<BasicNameValuePair>();
		postParams.add(new BasicNameValuePair("cid", "1"));
		postParams.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
		PrefsHelper prefs = new PrefsHelper(context);
		String cityId = prefs.getValue("city_id");
		postParams.add(new BasicNameValuePair("city_id", cityId));
		sendRequest(context, "munity", "getMunityList", 1, postParams, showDialog, "getMunityList", false, handler);
	}

	public static void requestUnitDetail(Context context, String unitId, Handler handler) {
		List<BasicNameValuePair> postParams = new ArrayList<BasicNameValuePair>();
		postParams.add(new BasicNameValuePair("cid", "1"));
		postParams.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
		
		PrefsHelper prefs = new PrefsHelper(context);
		String cityId = prefs.getValue("city_id");
		postParams.add(new BasicNameValuePair("city_id", cityId));
		
		postParams.add(new BasicNameValuePair("unit_id", unitId));
		// The cache key includes unitId, for example "getUnitDetal42" for unit 42, so each unit
		// gets its own key instead of sharing one.
		sendRequest(context, "unit", "getUnitDetal", 1, postParams, true, "getUnitDetal" + unitId, true, handler);
	}

	/**
	 * Returns null rather than an empty object for missing input, a failed status, a null data or
	 * a parse error.
	 */
	public static HospitalItem parseHospital(String json) {
		if (json == null || json.length() <= 0)
			return null;
		try {
			JSONObject  obj = new JSONObject(json);
			if (obj.getInt("status") > 0 && !obj.isNull("data")) {
				JSONObject d = obj.getJSONObject("data");
				return parseJsonObject(d, HospitalItem.class);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static List<AreaItem> parseAreas(String json) {
		List<AreaItem> items = new ArrayList<AreaItem>();
		if (json == null || json.length() <= 0)
			return items;
		try {
			JSONObject  obj = new JSONObject(json);
			if (obj.getInt("status") > 0 && !obj.isNull("data")) {
				JSONObject data = obj.getJSONObject("data");
				// Areas sit under data.area rather than directly under data.
				JSONArray node = data.getJSONArray("area");
				for (int i = 0; i < node.length(); i++) {
					JSONObject d = node.getJSONObject(i);
					AreaItem item = parseJsonObject(d, AreaItem.class);
					items.add(item);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return items;
	}
	
	public static void requestUnitList(Context context, String cityId, Handler handler, String service) {
		List<BasicNameValuePair> postParams = new ArrayList<BasicNameValuePair>();
		postParams.add(new BasicNameValuePair("cid", "1"));
		postParams.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
		postParams.add(new BasicNameValuePair("city_id", cityId));
		postParams.add(new BasicNameValuePair("service", service));
		postParams.add(new BasicNameValuePair("p", "1"));
		// Asks for page 1 with a page size of 1000, so a city with up to 1000 units fits in a
		// single reply.
		postParams.add(new BasicNameValuePair("psize", "1000"));
		sendRequest(context, "unit", "getUnitList_IV_I", 4, postParams,
				false, "getUnitList", false, handler);
	}
}
