/*
 * Requests the schedule detail rows for one unit and schedule id and turns the reply's data array
 * into SchDetlItem objects. The fetch sends cid, token, city_id from preferences, unit_id and
 * sch_id, with no f_id, through the inherited sendRequest.
 */
package cn.zallelio.communityhospital.api;

import android.content.Context;
import android.os.Handler;

import cn.zallelio.communityhospital.data.SchDetlItem;
import cn.zallelio.communityhospital.until.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ScheduleDetailApi extends ApiClient {

    public static void fetchSchDetail(final Context context,String unit_id,
                                      String sch_id, final Handler h) {
        final List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("cid", "1"));
        params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
        final PrefsHelper prefs = new PrefsHelper(context);
        params.add(new BasicNameValuePair("city_id", prefs.getString("city_id")));
        params.add(new BasicNameValuePair("unit_id", unit_id));
        params.add(new BasicNameValuePair("sch_id", sch_id));
        sendRequest(context, "sch", "getSchDetl", 1, params, true, "getSchDetl", false, h);
    }

    /**
     * Unlike the other list parsers, this one returns null for empty input or a JSON error. It
     * returns an empty list only when status is not positive or data is null.
     */
    public static List<SchDetlItem> parseSchDetails(String json) {
        if (null == json || json.length() <= 0) return null;
        try {
            final JSONObject object = new JSONObject(json);
            final List<SchDetlItem> itemList = new ArrayList<>();
            if (object.getInt("status") > 0 && !object.isNull("data")) {
                final JSONArray array = object.getJSONArray("data");
                // Each element goes to the inherited parseJsonObject. If an element is not an
                // object the call throws, and the partly filled list is discarded because the
                // catch returns null.
                for (int i = 0; i < array.length(); i++)
                    itemList.add(parseJsonObject(array.getJSONObject(i), SchDetlItem.class));
            }
            return itemList;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
