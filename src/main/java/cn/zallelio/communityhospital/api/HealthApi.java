/*
 * Builds GetHealthItem lists from two sources: a server response, which parseHealthNotices parses
 * while saving each notice's raw list text into HealthDatabase, and the local database, which
 * loadHealthItems reads back one page at a time. Stored records come back as strings split on "|",
 * the first field used as the time and the second as a JSON array of health items. Both paths turn
 * that inner array into HealthItem objects.
 */
package cn.zallelio.communityhospital.api;

import android.content.Context;

import cn.zallelio.communityhospital.db.HealthDatabase;
import cn.zallelio.communityhospital.data.GetHealthItem;
import cn.zallelio.communityhospital.data.HealthItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HealthApi extends ApiClient {
	/**
	 * Returns null, not an empty list, when the requested page holds no records.
	 */
	public static List<GetHealthItem> loadHealthItems(Context context, String currPage) {
		HealthDatabase db = new HealthDatabase(context);
		List<String> items = db.listRecords(currPage);
		if (items.size() == 0)
			return null;
		List<GetHealthItem> getHealthItems = new ArrayList<GetHealthItem>();
		for (int i = 0; i < items.size(); i++) {
			// The pipe is escaped because a bare "|" in a regex matches the empty string and would
			// split between every character; for "12|[...]" s[0] is "12" and s[1] is the array
			// text.
			String[] s = items.get(i).split("\\|");
			GetHealthItem getHealthItem = new GetHealthItem();
			getHealthItem.setHealthItem(parseHealthItems(s[1]));
			getHealthItem.setTime(s[0]);
			getHealthItems.add(getHealthItem);
		}
		return getHealthItems;
	}

	/**
	 * Returns an empty list for null or empty text; on a JSONException the items parsed so far are
	 * kept.
	 */
	private static List<HealthItem> parseHealthItems(String json) {
		List<HealthItem> items = new ArrayList<HealthItem>();
		if (json == null || json.length() <= 0)
			return items;
		try {
			JSONArray array = new JSONArray(json);
			for (int i = 0; i < array.length(); i++) {
				items.add(parseJsonObject((JSONObject) array.get(i),
						HealthItem.class));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return items;
	}

	public static List<GetHealthItem> parseHealthNotices(Context context, String json) {
		List<GetHealthItem> getHealthItems = new ArrayList<GetHealthItem>();
		if (json == null || json.length() <= 0)
			return getHealthItems;
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.getInt("status") > 0) {
				JSONArray array = obj.getJSONArray("data");
				HealthDatabase db = new HealthDatabase(context);
				for (int i = 0; i < array.length(); i++) {
					JSONObject item = array.getJSONObject(i);
					GetHealthItem getHealthItem = new GetHealthItem();
					List<HealthItem> items = new ArrayList<HealthItem>();

					// notice_id is used both as the item's time and as the key saved with the raw
					// list, so loadHealthItems later sees the same value as the time.
					getHealthItem.setTime(item.getString("notice_id"));
					// The record is saved before its list is parsed, so a notice whose list then
					// fails to parse is already stored.
					db.saveRecord(item.getString("list"),
							item.getString("notice_id"));

					JSONArray list = item.getJSONArray("list");
					for (int m = 0; m < list.length(); m++) {
						items.add(parseJsonObject(list.getJSONObject(m),
								HealthItem.class));
					}
					getHealthItem.setHealthItem(items);
					getHealthItems.add(getHealthItem);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getHealthItems;
	}
}
