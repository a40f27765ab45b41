/*
 * Parses a response whose data is a plain array into Hot objects through the inherited
 * parseJsonObject.
 */
package cn.zallelio.communityhospital.api;

import cn.zallelio.communityhospital.data.Hot;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HotApi  extends ApiClient {
	/**
	 * Null for null or empty input or a JSONException, but an empty list when status is zero or
	 * below or data is null.
	 */
	public static List<Hot> parseHotList(String json) {
		if (json == null || json.length() <= 0)
			return null;
		
		try {
			List<Hot> hotList = new ArrayList<Hot>();
			JSONObject obj = new JSONObject(json);
			if (obj.getInt("status") > 0) {
				if(!obj.isNull("data")){
				JSONArray array =obj.getJSONArray("data");
				for(int i=0;i<array.length();i++){
					JSONObject item=array.getJSONObject(i);
					Hot hot =parseJsonObject(item, Hot.class);
					hotList.add(hot);
					}
					
				}
			}
			return hotList;
		} catch (JSONException e) {
		}
		return null;
	}
}
