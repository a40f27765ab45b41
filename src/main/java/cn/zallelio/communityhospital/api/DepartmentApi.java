/*
 * Parses a JSON payload that holds a three-level tree. data.unit_list entries are keyed by
 * class_id, each has a pubcat array of entries keyed by cat_no, and each of those has a list of
 * leaf entries. The parse methods walk that tree to one level and turn nodes into UnitItem,
 * CatItem or DepItem through the inherited parseJsonObject. The walks below unit_list stop at the
 * first entry whose class_id matches. The request methods build a parameter list with cid, token
 * and the city_id kept in PrefsHelper, then pass it with the caller's Handler to the inherited
 * sendRequest.
 */
package cn.zallelio.communityhospital.api;

import android.content.Context;
import android.os.Handler;

import cn.zallelio.communityhospital.data.CatItem;
import cn.zallelio.communityhospital.data.DepItem;
import cn.zallelio.communityhospital.data.UnitItem;
import cn.zallelio.communityhospital.until.PrefsHelper;
import cn.zallelio.communityhospital.until.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DepartmentApi extends ApiClient {

    /** 1 解析所有科室列表 */
	public static List<UnitItem> parseUnits(String jsonString) {
		// Null for null or empty input or a JSON error. An empty list when status is not positive
		// or data is null. Otherwise one UnitItem per unit_list entry, in order.
		List<UnitItem> list = null;
		if (jsonString != null && jsonString.length() > 0) {
			list = new ArrayList<UnitItem>();
			try {
				JSONObject jsonObject = new JSONObject(jsonString);
				int status = jsonObject.getInt("status");
				if (status > 0 && !jsonObject.isNull("data")) {
					JSONObject data = jsonObject.getJSONObject("data");
					JSONArray ds = data.getJSONArray("unit_list");
					for (int i = 0; i < ds.length(); i++) {
						JSONObject temp = ds.getJSONObject(i);
						list.add(parseJsonObject(temp, UnitItem.class));
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				list = null;
			}
		}
		return list;
	}

    /** 2 解析某个二级科室列表 */
	public static List<CatItem> parseCats(String jsonString, String class_id) {
		// Null for empty input or a JSON error, and an empty list when no unit_list entry has this
		// class_id.
		List<CatItem> list = null;
		if (jsonString != null && jsonString.length() > 0) {
			list = new ArrayList<CatItem>();
			try {
				JSONObject jsonObject = new JSONObject(jsonString);
				int status = jsonObject.getInt("status");
				if (status > 0 && !jsonObject.isNull("data")) {
					JSONObject data = jsonObject.getJSONObject("data");
					JSONArray ds = data.getJSONArray("unit_list");
					for (int i = 0; i < ds.length(); i++) {
						JSONObject temp = ds.getJSONObject(i);
						// The first matching class_id ends the search, because its categories are
						// returned right after the inner loop. Later entries with the same
						// class_id are never read.
						if (temp.getString("class_id").equals(class_id)) {
							JSONArray catList = temp.getJSONArray("pubcat");
							for (int j = 0; j < catList.length(); j++) {
								JSONObject cat = catList.getJSONObject(j);
                                CatItem item = parseJsonObject(cat, CatItem.class);
                                // A category that has the true_cat_no key is kept only when
                                // StringUtils.isEmpty does not report its parsed value empty. A
                                // category without the key is always kept.
                                if (cat.has("true_cat_no")) {
                                    if (!StringUtils.isEmpty(item.getTrue_cat_no())) list.add(item);
                                } else {
                                    list.add(item);
                                }
							} return list;
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				list = null;
			}
		}
		return list;
	}

    /** 3 解析二级科室下面的三级科室 */
	public static List<DepItem> parseDeps(String jsonString, String class_id,
			String cat_no) {
		// Unlike the other parsers here, this never returns null. Empty input, an unmatched
		// class_id or an unmatched cat_no all yield an empty list, and a JSON error midway keeps
		// the items added before it.
		List<DepItem> list = new ArrayList<DepItem>();
        System.out.println(jsonString);
		if (jsonString != null && jsonString.length() > 0) {
			try {
				JSONObject jsonObject = new JSONObject(jsonString);
				int status = jsonObject.getInt("status");
				if (status > 0 && !jsonObject.isNull("data")) {
					JSONObject data = jsonObject.getJSONObject("data");
					JSONArray ds = data.getJSONArray("unit_list");
					for (int i = 0; i < ds.length(); i++) {
						JSONObject temp = ds.getJSONObject(i);
						if (temp.getString("class_id").equals(class_id)) {
							JSONArray catList = temp.getJSONArray("pubcat");
							for (int j = 0; j < catList.length(); j++) {
								JSONObject cat = catList.getJSONObject(j);
								// Every category in the matched class whose cat_no equals the
								// argument adds its list, so duplicate cat_no entries are
								// concatenated in order.
								if (cat.getString("cat_no").equals(cat_no)) {
									JSONArray depList = cat.getJSONArray("list");
									for (int k = 0; k < depList.length(); k++) {
										JSONObject dep = depList.getJSONObject(k);
										list.add(parseJsonObject(dep, DepItem.class));
									}
								}
							}return list;
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return list;
	}

	public static void requestDepList(Context context, String unit_id, Handler handler) {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("cid", "1"));
		params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
		PrefsHelper prefs = new PrefsHelper(context);
		params.add(new BasicNameValuePair("city_id", prefs.getString("city_id")));
        params.add(new BasicNameValuePair("unit_id", unit_id));
		// Passes request code 2 with the flags false and true. requestDepListByClass instead
		// passes 1 with true and false, adds class_id, and uses "munity" where this uses "dep".
		sendRequest(context, "dep", "getDepList", 2, params,
                false, "getDepList", true, handler);
	}

	public static void requestDepListByClass(Context context, String unit_id,
			String class_id, Handler handler) {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("cid", "1"));
		params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
		PrefsHelper prefs = new PrefsHelper(context);
		params.add(new BasicNameValuePair("city_id", prefs.getString("city_id")));
        params.add(new BasicNameValuePair("unit_id", unit_id));
		params.add(new BasicNameValuePair("class_id", class_id));
		sendRequest(context, "munity", "getDepList", 1, params,
                true, "getDepList", false, handler);
	}

	public static void requestDepListNoSon(Context context, String city_id,
                                           String unit_id, boolean needCache, Handler handler, int type, boolean misc) {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("cid", "1"));
		params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
		PrefsHelper prefs = new PrefsHelper(context);
		// A city_id argument that StringUtils.isEmpty reports empty falls back to the city_id
		// stored in preferences. Any other value is used for this one request only.
		if (StringUtils.isEmpty(city_id))
        params.add(new BasicNameValuePair("city_id", prefs.getString("city_id")));
		else
			params.add(new BasicNameValuePair("city_id", city_id));
        params.add(new BasicNameValuePair("unit_id", unit_id));
        // no_son is sent as the literal string "true". The caller's type, needCache and misc fill
        // the slots that the other request methods fill with fixed values. The tag
        // "getDepList_noson" differs from the "getDepList" they pass.
        params.add(new BasicNameValuePair("no_son", "true"));
		sendRequest(context, "dep", "getDepList", type, params, needCache, "getDepList_noson", misc, handler);
	}

    /**
     * Returns null for empty input or a JSON error. Returns "" when status is not positive or when
     * data or data.yuyue_time is null. Otherwise returns the yuyue_time string.
     */
    public static String parseYuyueTime(String jsonString) {
        String time = null;
        if (jsonString != null && jsonString.length() > 0) {
            time = "";
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                int status = jsonObject.getInt("status");
                if (status > 0 && !jsonObject.isNull("data")) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    if (!data.isNull("yuyue_time")) time = data.getString("yuyue_time");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                time = null;
            }
        } return time;
    }

    /** 2 解析获取真实的二级科室 */
    public static List<CatItem> parseCatsTrueNo(String jsonString, String class_id) {
        // Same walk and result rules as parseCats, but a category is kept only when it has the
        // true_cat_no key and a non-empty parsed value. Categories without the key are therefore
        // dropped here, while parseCats keeps them.
        List<CatItem> list = null;
        if (jsonString != null && jsonString.length() > 0) {
            list = new ArrayList<CatItem>();
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                int status = jsonObject.getInt("status");
                if (status > 0 && !jsonObject.isNull("data")) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    JSONArray ds = data.getJSONArray("unit_list");
                    for (int i = 0; i < ds.length(); i++) {
                        JSONObject temp = ds.getJSONObject(i);
                        if (temp.getString("class_id").equals(class_id)) {
                            JSONArray catList = temp.getJSONArray("pubcat");
                            for (int j = 0; j < catList.length(); j++) {
                                JSONObject cat = catList.getJSONObject(j);
                                CatItem item = parseJsonObject(cat, CatItem.class);
                                if (cat.has("true_cat_no") && !StringUtils.isEmpty(item.getTrue_cat_no()))
                                    list.add(item);
                            } return list;
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                list = null;
            }
        } return list;
    }
}
