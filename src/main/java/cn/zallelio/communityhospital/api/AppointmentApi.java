/*
 * Builds order, appointment and trade list requests and parses the replies into UserYuYueItem
 * lists. Each fetch adds the same base fields: cid and token, then city_id and f_id read from
 * PrefsHelper. It then adds its own type and paging fields and passes everything to the inherited
 * sendRequest together with the caller's Handler. Both parse methods return an empty list for
 * empty or unusable input, so their results are never null.
 */
package cn.zallelio.communityhospital.api;

import android.content.Context;
import android.os.Handler;

import cn.zallelio.communityhospital.data.UserYuYueItem;
import cn.zallelio.communityhospital.until.PrefsHelper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppointmentApi extends ApiClient {

    /**
     * Addresses "mine"/"myOrder". type, p and psize are sent exactly as given, so the caller
     * formats the page number and size as strings.
     */
    public static void fetchMyOrders(final Context context, int action,
                                     String type, String p, String psize, final Handler h) {
        final List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("cid", "1"));
        params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
        final PrefsHelper prefs = new PrefsHelper(context);
        params.add(new BasicNameValuePair("city_id", prefs.getString("city_id")));
        params.add(new BasicNameValuePair("f_id", prefs.getString("f_id")));
        params.add(new BasicNameValuePair("type", type));
        params.add(new BasicNameValuePair("p", p));
        params.add(new BasicNameValuePair("psize", psize));
        sendRequest(context, "mine", "myOrder", action, params, false, "myOrder", false, h);
    }

    /**
     * Unlike the other fetches, its key argument is "getList" plus type, so type "2" gives
     * "getList2" and each type yields a distinct key. isOne is forwarded as the eighth sendRequest
     * argument, where the other fetches here pass false.
     */
    public static void fetchOrders(final Context context, int action,
                                     String type, String p, String psize, boolean isOne,final Handler h) {
        final List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("cid", "1"));
        params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
        final PrefsHelper prefs = new PrefsHelper(context);
        params.add(new BasicNameValuePair("city_id", prefs.getString("city_id")));
        params.add(new BasicNameValuePair("f_id", prefs.getString("f_id")));
        params.add(new BasicNameValuePair("type", type));
        params.add(new BasicNameValuePair("p", p));
        params.add(new BasicNameValuePair("psize", psize));
        sendRequest(context, "order", "getList", action, params, false, "getList"+type, isOne, h);
    }

    /**
     * Sends no city_id, p or psize. It always passes action code 1 and true as the sixth
     * sendRequest argument, where the list fetches pass the caller's action and false.
     */
    public static void fetchOrderInfo(final Context context,
                                      String order_id, final Handler h) {
        final List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("cid", "1"));
        params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
        final PrefsHelper prefs = new PrefsHelper(context);
        params.add(new BasicNameValuePair("f_id", prefs.getString("f_id")));
        params.add(new BasicNameValuePair("order_id", order_id));

        sendRequest(context, "mine", "orderInfo", 1, params, true, "orderInfo", false, h);
    }

    /**
     * Converts each element of data separately with Gson by turning the JSONObject back into text.
     * It has no null check on data, so a null data field raises JSONException, which is logged,
     * and an empty list is returned.
     */
    public static List<UserYuYueItem> parseUserYuYueList(String json) {
        List<UserYuYueItem> items = new ArrayList<>();
        if (null == json || json.length() <= 0) return items;
        try {
            final JSONObject object = new JSONObject(json);
            if (object.getInt("status") > 0) {
                final Gson gson = new GsonBuilder().create();
                final JSONArray array = object.getJSONArray("data");
                for (int i = 0; i < array.length(); i++)
                    items.add(gson.fromJson(array.getJSONObject(i).toString(), UserYuYueItem.class));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return items;
    }

    /**
     * Deserializes the whole data array in one Gson call, using UserYuYueListType to keep the
     * element type. A status of 0 or less, or a null data field, leaves the list empty.
     */
    public static List<UserYuYueItem> parseTradeList(String json) {
        List<UserYuYueItem> itemList = new ArrayList<UserYuYueItem>();
        if (json != null && json.length() > 0) {
            try {
                JSONObject object = new JSONObject(json);
                if (object.getInt("status") > 0 && !object.isNull("data")) {
                    JSONArray array = object.getJSONArray("data");
                    final Gson gson = new GsonBuilder().create();
                    // fromJson with a Type is generic in its return, so the cast to List lets
                    // addAll accept the result.
                    itemList.addAll((List)gson.fromJson(array.toString(), new UserYuYueListType().getType()));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return itemList;
    }

    /**
     * Sends the same fields as fetchMyOrders but addresses "user"/"tradeList".
     */
    public static void fetchTradeList(final Context context, int action,
                                   String type, String p, String psize, final Handler h) {
        final List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("cid", "1"));
        params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
        final PrefsHelper prefs = new PrefsHelper(context);
        params.add(new BasicNameValuePair("city_id", prefs.getString("city_id")));
        params.add(new BasicNameValuePair("f_id", prefs.getString("f_id")));
        params.add(new BasicNameValuePair("type", type));
        params.add(new BasicNameValuePair("p", p));
        params.add(new BasicNameValuePair("psize", psize));
        sendRequest(context, "user", "tradeList", action, params, false, "tradeList", false, h);
    }

}
