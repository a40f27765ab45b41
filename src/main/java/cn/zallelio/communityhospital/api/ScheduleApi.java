/*
 * Parses a schedule-list response into HaoyuanItem objects: each JSON item goes through the
 * inherited parseJsonObject, then detl_id, sch_id, to_date and more are copied onto it through
 * explicit setters.
 */
package cn.zallelio.communityhospital.api;

import android.util.Log;

import cn.zallelio.communityhospital.data.HaoyuanItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ScheduleApi extends ApiClient {
	/**
	 * Null for null or empty input or a JSONException, but an empty list when status is zero or
	 * below or data is null.
	 */
	public static List<HaoyuanItem> parseScheduleList(String json) {
		if (json == null || json.length() <= 0)
			return null;
		
		try {
			List<HaoyuanItem> scheduleItems = new ArrayList<HaoyuanItem>();
			JSONObject obj = new JSONObject(json);
			if (obj.getInt("status") > 0) {
				if(!obj.isNull("data")){
				JSONArray array = obj.getJSONArray("data");
				for (int i = 0; i < array.length(); i++) {
					JSONObject item = array.getJSONObject(i);
					HaoyuanItem schedule =parseJsonObject(item, HaoyuanItem.class);
					if (item == null) {
						Log.i("sssssss","不成功调用");
					}else{
						Log.i("sssssss","成功调用");
					}
						// Each field is set only when present and not JSON null, so an item
						// without to_date keeps whatever parseJsonObject gave it.
						if(!item.isNull("detl_id")) {
							String  detlId = item.getString("detl_id");
							schedule.setDetl_id(detlId);
						}
						if(!item.isNull("sch_id")) {
							String  schId = item.getString("sch_id");
							schedule.setSch_id(schId);
						}
						if(!item.isNull("to_date")) {
						String  toDate = item.getString("to_date");
						schedule.setTo_date(toDate);
						}
						if(!item.isNull("more")) {
							String  more = item.getString("more");
							schedule.setMore(more);
							}
				scheduleItems.add(schedule);
					}
				}
			}
			return scheduleItems;
		} catch (JSONException e) {
		}
		return null;
	}
}
