/*
 * Fetches the detail of one order by its order number and maps the reply's data object onto
 * OrderDetail. The fetch sends token, city_id, f_id and order_no, but no cid, through sendRequest
 * with action code 1. parseOrderDetail is the matching step for the reply text.
 */
package cn.zallelio.communityhospital.api;

import android.content.Context;
import android.os.Handler;

import cn.zallelio.communityhospital.data.OrderDetail;
import cn.zallelio.communityhospital.until.PrefsHelper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public final class OrderDetailApi extends ApiClient {

    public static void fetchOrderDetail(final Context context, String order_no, final Handler h) {
        final List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
        final PrefsHelper prefs = new PrefsHelper(context);
        params.add(new BasicNameValuePair("city_id", prefs.getString("city_id")));
        params.add(new BasicNameValuePair("f_id", prefs.getString("f_id")));
        params.add(new BasicNameValuePair("order_no", order_no));
        sendRequest(context, "order", "getDetail", 1, params, true, "getDetail", false, h);
    }

    /**
     * Returns null for empty input, a non-positive status, a null data field or a JSON error, so
     * callers must check for null before use.
     */
    public static OrderDetail parseOrderDetail(String json) {
        if (null == json || json.length() <= 0) return null;
        try {
            final JSONObject object = new JSONObject(json);
            if (object.getInt("status") > 0 && !object.isNull("data")) {
                final Gson gson = new GsonBuilder().create();
                return gson.fromJson(object.getJSONObject("data").toString(), OrderDetail.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
