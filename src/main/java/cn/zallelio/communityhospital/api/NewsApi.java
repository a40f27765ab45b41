package cn.zallelio.communityhospital.api;

import android.content.Context;
import android.os.Handler;

import cn.zallelio.communityhospital.data.NewItem;
import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NewsApi extends ApiClient {
	/**
	 * Asks "news/getList" for page p of the city's news; the answer reaches handler with the given
	 * what.
	 */
	public static void requestNews(Context context, int what, String p, boolean showProgress, Handler handler) {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("cid", "1"));
		params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
		params.add(new BasicNameValuePair("city_id", new PrefsHelper(context).getString("city_id")));
		params.add(new BasicNameValuePair("p", p));
		params.add(new BasicNameValuePair("psize", AppConfig.pageSize));
		sendRequest(context, "news", "getList", what, params, showProgress, "getList", false, handler);
	}

	/** The banner articles of the answer; empty when there are none. */
	public static List<NewItem> parseBanners(String json) {
		return parse(json, "banner");
	}

	/** The page of news of the answer; empty when there are none. */
	public static List<NewItem> parseNews(String json) {
		return parse(json, "list");
	}

	private static List<NewItem> parse(String json, String key) {
		List<NewItem> items = new ArrayList<NewItem>();
		if (json == null || json.length() <= 0)
			return items;
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.getInt("status") > 0 && !obj.isNull("data")) {
				JSONObject data = obj.getJSONObject("data");
				if (!data.isNull(key)) {
					JSONArray array = data.getJSONArray(key);
					for (int i = 0; i < array.length(); i++)
						items.add(parseJsonObject(array.getJSONObject(i), NewItem.class));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return items;
	}
}
