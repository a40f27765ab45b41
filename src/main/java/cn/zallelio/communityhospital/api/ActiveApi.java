/*
 * Requests one page of active items from the "notice" module and turns the JSON reply into
 * ActiveItem objects. The fetch builds the form fields, taking city_id and f_id from stored
 * preferences, and hands the request and the Handler to the inherited sendRequest.
 * parseActiveItems takes the reply text and reads its status and data fields.
 */
package cn.zallelio.communityhospital.api;

import android.content.Context;
import android.os.Handler;

import cn.zallelio.communityhospital.data.ActiveItem;
import cn.zallelio.communityhospital.until.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ActiveApi extends ApiClient {

    public static void fetchActiveItems(final Context context, int action, String p, String psize, final Handler h) {
        final List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("cid", "1"));
        params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
        final PrefsHelper prefs = new PrefsHelper(context);
        params.add(new BasicNameValuePair("city_id", prefs.getString("city_id")));
        params.add(new BasicNameValuePair("f_id", prefs.getString("f_id")));
        params.add(new BasicNameValuePair("p", p));
        params.add(new BasicNameValuePair("psize", psize));
        sendRequest(context, "notice", "active", action, params, false, "active", false, h);
    }


    public static List<ActiveItem> parseActiveItems(String json) {
        List<ActiveItem> items = new ArrayList<>();
        // Null or empty input yields an empty list rather than null, so callers can iterate
        // without a check.
        if (null == json || json.length() <= 0) return items;
        try {
            final JSONObject object = new JSONObject(json);
            // Only a positive status reads data. A missing status or data field, or an element
            // that is not an object, throws JSONException. The exception is logged, and the list
            // keeps whatever was added before the failure.
            if (object.getInt("status") > 0) {
                final JSONArray array = object.getJSONArray("data");
                for (int i = 0; i < array.length(); i++)
                    items.add(parseJsonObject(array.getJSONObject(i), ActiveItem.class));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return items;
    }

}
