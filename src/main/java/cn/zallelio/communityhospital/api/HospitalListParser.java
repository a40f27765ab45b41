/*
 * Parses a response whose data is a plain array into HospitalItem objects, with the same status
 * and null-data checks as HospitalApi.parseHospitals.
 */
package cn.zallelio.communityhospital.api;

import cn.zallelio.communityhospital.data.HospitalItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HospitalListParser extends ApiClient {
	/**
	 * There is no length check first; empty text raises a JSONException inside the try and yields
	 * an empty list.
	 */
	public static List<HospitalItem> parseHospitalList(String json) {
		List<HospitalItem> hospitalItems = new ArrayList<HospitalItem>();
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.getInt("status") > 0 && !obj.isNull("data")) {
				JSONArray data = obj.getJSONArray("data");
				for (int i = 0; i < data.length(); i++) {
					HospitalItem item = parseJsonObject(data.getJSONObject(i), HospitalItem.class);
					hospitalItems.add(item);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return hospitalItems;
	}
}
