/*
 * Sends a "user"/"wechat" payment request and maps the reply's data object onto WechatResultItem.
 * requestWechatPay decides from order_type which extra field to send. parseWechatResult reads the
 * reply text and returns null when nothing usable is found.
 */
package cn.zallelio.communityhospital.api;

import android.content.Context;
import android.os.Handler;

import cn.zallelio.communityhospital.data.WechatResultItem;
import cn.zallelio.communityhospital.until.PrefsHelper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public final class WechatPayApi extends ApiClient {

    /**
     * Passes action code 0, where the other single requests pass 1. Its key argument is
     * "wechat_pay" rather than the action name.
     */
    public static void requestWechatPay(final Context context, String pay_method,
                                        String order_type, String amount, String yuyue_id, final Handler h) {
        final List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("cid", "1"));
        params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
        final PrefsHelper prefs = new PrefsHelper(context);
        params.add(new BasicNameValuePair("f_id", prefs.getString("f_id")));
        params.add(new BasicNameValuePair("city_id", prefs.getString("city_id")));
        params.add(new BasicNameValuePair("pay_method", pay_method));
        params.add(new BasicNameValuePair("order_type", order_type));
        // order_type "3" sends amount and "1" sends yuyue_id. Any other value sends neither, and a
        // null order_type throws NullPointerException here.
        if (order_type.equals("3"))
            params.add(new BasicNameValuePair("amount", amount));
        else if (order_type.equals("1"))
            params.add(new BasicNameValuePair("yuyue_id", yuyue_id));
        // Paging is fixed at page "1" with size "100", whatever the caller wants.
        params.add(new BasicNameValuePair("p", "1"));
        params.add(new BasicNameValuePair("psize", "100"));
        sendRequest(context, "user", "wechat", 0, params, true, "wechat_pay", false, h);
    }

    /**
     * Returns null on empty input, a non-positive status, a null data field or a JSON error.
     */
    public static WechatResultItem parseWechatResult(String json) {
        if (json != null && json.length() > 0) {
            try {
                JSONObject object = new JSONObject(json);
                if (object.getInt("status") > 0 && !object.isNull("data")) {
                    final Gson gson = new GsonBuilder().create();
                    return gson.fromJson(object.getJSONObject("data").toString(), WechatResultItem.class);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

}
