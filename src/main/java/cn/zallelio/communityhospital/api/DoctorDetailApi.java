/*
 * Parses a doctor detail reply, a schedule reply and a thks_list reply, and builds two doctor
 * requests. Each parser reads the shared status/data envelope and builds models through the
 * inherited parseJsonObject. Three nested parts are handled by hand: the surplus object, the sch
 * array and the relist array. Both request methods send cid, token, the stored city_id and f_id,
 * unit_id and dep_id, then differ in action name and doctor key. They also differ in whether the
 * caller picks the flag in the needCache position.
 */
package cn.zallelio.communityhospital.api;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import cn.zallelio.communityhospital.data.DocDetal;
import cn.zallelio.communityhospital.data.RelistItem;
import cn.zallelio.communityhospital.data.SchItem;
import cn.zallelio.communityhospital.data.ThkItem;
import cn.zallelio.communityhospital.until.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DoctorDetailApi extends ApiClient {

    /**
     * Returns null for empty input or a JSON error, and a blank DocDetal when status is not
     * positive or data is null. Otherwise returns the parsed object. An info log under tag msg is
     * written on every call, before the input is checked.
     */
    public static DocDetal parseDoctorDetail(String jsonString) {
        DocDetal doctor = null;
        Log.i("msg", "成功");
        if (jsonString != null && jsonString.length() > 0) {
            doctor = new DocDetal();
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                int status = jsonObject.getInt("status");
                if (status > 0 && !jsonObject.isNull("data")) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    doctor = parseJsonObject(data, DocDetal.class);
                    // Time is cleared first, so it ends up non-empty only when surplus.type is "1"
                    // and surplus has text.
                    doctor.setTime("");
                    if (data.has("surplus") && !data.isNull("surplus")) {
                        String type = "";
                        // Any failure in this block is swallowed, and surplus gets whatever label
                        // was reached by then. That is "" if surplus or its type cannot be read,
                        // or if type is neither "1" nor "0". It is "正常" if type is "1" but reading
                        // text fails.
                        try {
                            JSONObject surplus = data.getJSONObject("surplus");
                            if (surplus.getString("type").equals("1")) {
                                type = "正常";
                                if (surplus.has("text")) {
                                    doctor.setTime(surplus.getString("text"));
                                }
                            } else if (surplus.getString("type").equals("0")) {
                                type = "已过期";
                            }
                        } catch (Exception e) {
                        }
                        doctor.setSurplus(type);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                doctor = null;
            }
        }
        return doctor;
    }

	public static void requestDoctorDetail(Context context, String unit_id, String dep_id,
			String doc_id, Handler handler) {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("cid", "1"));
		params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
		PrefsHelper prefs = new PrefsHelper(context);
		params.add(new BasicNameValuePair("city_id", prefs.getString("city_id")));
        params.add(new BasicNameValuePair("unit_id", unit_id));
        params.add(new BasicNameValuePair("dep_id", dep_id));
        // f_id defaults to "" when not stored, while city_id is read with getString and is given
        // no explicit default here.
        params.add(new BasicNameValuePair("f_id", prefs.getStringOrDefault("f_id", "")));
		params.add(new BasicNameValuePair("doc_id", doc_id));
		sendRequest(context, "doc", "getDocDetal_IV_I", 1, params,
				true, "getDocDetal", false, handler);
	}

	public static void requestDoctorMain(Context context, String unit_id, String dep_id,
			String doctor_id, boolean needCache, Handler handler) {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("cid", "1"));
		params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
		PrefsHelper prefs = new PrefsHelper(context);
		params.add(new BasicNameValuePair("city_id", prefs.getString("city_id")));
        params.add(new BasicNameValuePair("unit_id", unit_id));
        params.add(new BasicNameValuePair("dep_id", dep_id));
        params.add(new BasicNameValuePair("f_id", prefs.getStringOrDefault("f_id", "")));
		// Names the doctor with the doctor_id key and lets the caller choose the sixth sendRequest
		// argument. requestDoctorDetail sends doc_id instead and always passes true there.
		params.add(new BasicNameValuePair("doctor_id", doctor_id));
		sendRequest(context, "doc", "getDocMain", 1, params, needCache,
                "getDocMain", false, handler);
	}

	public static List<SchItem> parseSchedules(String jsonString) {
		// Never returns null, and a JSON error keeps the items already added. An entry's null or
		// missing date, sch, y_state or y_tips is simply left unset on its SchItem.
		List<SchItem> list = new ArrayList<SchItem>();
		if (jsonString != null && jsonString.length() > 0) {
			try {
				JSONObject jsonObject = new JSONObject(jsonString);
				int status = jsonObject.getInt("status");
				if (status > 0 && !jsonObject.isNull("data")) {
					JSONObject data = jsonObject.getJSONObject("data");
					JSONArray jsonArray = data.getJSONArray("list");
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject temp = jsonArray.getJSONObject(i);
						SchItem item = new SchItem();
						if (!temp.isNull("date")) {
							item.setDate(temp.getString("date"));
						}
						if (!temp.isNull("sch")) {
							JSONArray sch = temp.getJSONArray("sch");
							String temps = "";
							for (int j = 0; j < sch.length(); j++) {
								// Joins each element's string form with a | after it. For example,
								// ["08:00","14:00"] builds "08:00|14:00|", and the trim below
								// leaves "08:00|14:00". An empty array gives "".
								temps += sch.get(j) + "|";
							}
							// drop the trailing separator, if any
							item.setSch(temps.length() > 0 ? temps.substring(0, temps.length() - 1) : temps);
						}
						if (!temp.isNull("y_state")) {
							item.setY_state(temp.getString("y_state"));
						}
						if (!temp.isNull("y_tips")) {
							item.setY_tips(temp.getString("y_tips"));
						}					
						list.add(item);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return list;
	}
	
	public static List<ThkItem> parseThkList(String jsonString) {
		// Never returns null, and items parsed before a JSON error are kept. relist is set only
		// when the entry has a non-null relist array; otherwise it stays as parseJsonObject left
		// it.
		List<ThkItem> list = new ArrayList<ThkItem>();
		if (jsonString != null && jsonString.length() > 0) {
			try {
				JSONObject jsonObject = new JSONObject(jsonString);
				int status = jsonObject.getInt("status");
				if (status > 0 && !jsonObject.isNull("data")) {
					JSONObject data = jsonObject.getJSONObject("data");
					JSONArray jsonArray = data.getJSONArray("thks_list");
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject temp = jsonArray.getJSONObject(i);
						ThkItem item = parseJsonObject(temp, ThkItem.class);
						if (!temp.isNull("relist")) {
							List<RelistItem> rList = new ArrayList<RelistItem>();
							JSONArray relist = temp.getJSONArray("relist");
							for (int j = 0; j < relist.length(); j++) {
								JSONObject ttemp = relist.getJSONObject(j);
								RelistItem rItem = parseJsonObject(ttemp, RelistItem.class);
								rList.add(rItem);
							}
							item.setRelist(rList);
						}
						list.add(item);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return list;
	}
}
