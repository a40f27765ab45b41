/*
 * Turns a comment-list response into PinglunItem objects and sends the request for one page of
 * comments on either a news article or an illness entry. Both request methods start from cid and
 * token, add the city_id and f_id saved in PrefsHelper and the paging fields, then hand everything
 * to the inherited sendRequest. The caller's Handler receives the reply under the given what code
 * and can pass it to parseComments.
 */
package cn.zallelio.communityhospital.api;

import android.content.Context;
import android.os.Handler;

import cn.zallelio.communityhospital.data.PinglunItem;
import cn.zallelio.communityhospital.until.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CommentApi extends ApiClient {
	/**
	 * Never returns null: null or empty input, a status of zero or below, or a JSONException all
	 * give an empty list, or the items parsed before the exception.
	 */
	public static List<PinglunItem> parseComments(String json) {
		List<PinglunItem> pinglunItems = new ArrayList<PinglunItem>();
		if (json == null || json.length() <= 0)
			return pinglunItems;
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.getInt("status") > 0) {
				//count是评论总数
				JSONObject data = obj.getJSONObject("data");
				// The total is read once and copied onto every item, so a page of 10 items with
				// count "37" gives ten items that each hold "37"; a missing or null count becomes
				// "0".
				String count = !data.isNull("count") ? data.getString("count") : "0";
				JSONArray list = data.getJSONArray("list");
				for (int i = 0; i < list.length(); i++) {
					PinglunItem pinglunItem = parseJsonObject(
							list.getJSONObject(i), PinglunItem.class);
					pinglunItem.setCount(count);
					pinglunItems.add(pinglunItem);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return pinglunItems;
	}
	
	/**
	 * newsId is sent under the key new_id, and currPage and pageSize go out unchanged as p and
	 * psize.
	 */
	public static void requestNewsComments(Context context, int what, String newsId, String currPage, String pageSize,
			Handler handler) {
		List<BasicNameValuePair> postParams = new ArrayList<BasicNameValuePair>();
		postParams.add(new BasicNameValuePair("cid", "1"));
		postParams.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
		
		PrefsHelper prefs = new PrefsHelper(context);
		String cityId = prefs.getValue("city_id");
		String fId = prefs.getValue("f_id");
		postParams.add(new BasicNameValuePair("city_id", cityId));
		postParams.add(new BasicNameValuePair("f_id", fId));
		postParams.add(new BasicNameValuePair("new_id", newsId));
		postParams.add(new BasicNameValuePair("p", currPage));	
		postParams.add(new BasicNameValuePair("psize", pageSize));		
		sendRequest(context, "news", "getComment", what, postParams, false, "getComment", false, handler);
	}
	
	/**
	 * Same as requestNewsComments except that the id is sent as ill_id and the request goes to the
	 * "ill" module.
	 */
	public static void requestIllComments(Context context, int what, String newsId, String currPage, String pageSize,
			Handler handler) {
		List<BasicNameValuePair> postParams = new ArrayList<BasicNameValuePair>();
		postParams.add(new BasicNameValuePair("cid", "1"));
		postParams.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
		
		PrefsHelper prefs = new PrefsHelper(context);
		String cityId = prefs.getValue("city_id");
		String fId = prefs.getValue("f_id");
		postParams.add(new BasicNameValuePair("city_id", cityId));
		postParams.add(new BasicNameValuePair("f_id", fId));
		postParams.add(new BasicNameValuePair("ill_id", newsId));
		postParams.add(new BasicNameValuePair("p", currPage));	
		postParams.add(new BasicNameValuePair("psize", pageSize));		
		sendRequest(context, "ill", "getComment", what, postParams, false, "getComment", false, handler);
	}
	
}
