/*
 * Parses a paged list of entries with nested replies into ThkItem and RelistItem objects, and
 * sends the request for such a list. requestThkList adds the saved city_id and f_id plus message,
 * doctor and department filters and paging to cid and token, and the reply can be passed to
 * parseThkList.
 */
package cn.zallelio.communityhospital.api;

import android.content.Context;
import android.os.Handler;

import cn.zallelio.communityhospital.data.RelistItem;
import cn.zallelio.communityhospital.data.ThkItem;
import cn.zallelio.communityhospital.until.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ThkApi extends ApiClient {
	/**
	 * 解析"getThkList"返回的列表
	 */
	public static List<ThkItem> parseThkList(String json) {
		// Null for null or empty text and on a JSONException, but an empty list when status is
		// zero or below.
		if (json == null || json.length() <= 0)
			return null;

		try {
			List<ThkItem> thkList = new ArrayList<ThkItem>();
			JSONObject obj = new JSONObject(json);
			if (obj.getInt("status") > 0) {
				JSONObject result = obj.getJSONObject("data");
				// "total"是列表总数
				String total = !result.isNull("total") ? result
						.getString("total") : "0";
				JSONArray array = result.getJSONArray("list");
				for (int i = 0; i < array.length(); i++) {
					JSONObject item = array.getJSONObject(i);
					ThkItem thkItem = parseJsonObject(item, ThkItem.class);
					thkItem.setTotal(total);
					//"relist"是"回复"list
					if (!item.isNull("relist")) {
						List<RelistItem> relistItems = new ArrayList<RelistItem>();
						JSONArray relists = item.getJSONArray("relist");
							for (int j = 0; j < relists.length(); j++) {
								RelistItem relistItem = parseJsonObject(
										relists.getJSONObject(j),
										RelistItem.class);
								relistItems.add(relistItem);
							}
							thkItem.setRelist(relistItems);
					}
					thkList.add(thkItem);
				}
			}
			return thkList;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static void requestThkList(Context context, int what,
			String msgType, String msgId, String currPage, String docId,
			String depId, String pageSize, Handler handler) {
		List<BasicNameValuePair> postParams = new ArrayList<BasicNameValuePair>();
		postParams.add(new BasicNameValuePair("cid", "1"));
		postParams.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));

		PrefsHelper prefs = new PrefsHelper(context);
		String cityId = prefs.getValue("city_id");
		// f_id falls back to "" when nothing is saved, while city_id uses the one-argument
		// getValue.
		String fId = prefs.getValue("f_id", "");
		postParams.add(new BasicNameValuePair("city_id", cityId));
		postParams.add(new BasicNameValuePair("f_id", fId));
		postParams.add(new BasicNameValuePair("msg_type", msgType));
		postParams.add(new BasicNameValuePair("doc_id", docId));
		postParams.add(new BasicNameValuePair("dep_id", depId));
		postParams.add(new BasicNameValuePair("msg_id", msgId));
		// num is always "50", independent of the pageSize sent as psize.
		postParams.add(new BasicNameValuePair("num", "50"));
		postParams.add(new BasicNameValuePair("p", currPage));
		postParams.add(new BasicNameValuePair("psize", pageSize));
		sendRequest(context, "thks", "getThkList", what, postParams, false, "getThkList", false, handler);
	}

}
