package cn.zallelio.communityhospital.api;

import cn.zallelio.communityhospital.data.NoticeItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NoticeApi extends ApiClient {
	/**
	 * The notices of a "notice/mine" answer, newest first. Never null: an empty answer, a
	 * non-positive status or malformed JSON gives an empty list.
	 */
	public static List<NoticeItem> parseNotices(String json) {
		List<NoticeItem> notices = new ArrayList<NoticeItem>();
		if (json == null || json.length() <= 0)
			return notices;
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.getInt("status") > 0 && !obj.isNull("data")) {
				JSONObject data = obj.getJSONObject("data");
				if (!data.isNull("list")) {
					JSONArray list = data.getJSONArray("list");
					for (int i = 0; i < list.length(); i++)
						notices.add(parseJsonObject(list.getJSONObject(i), NoticeItem.class));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return notices;
	}
}
