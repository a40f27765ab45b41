/*
 * Requests and parses user data: the home payload, user info in two variants, the score and a pay
 * password check. Each fetch builds cid and token, adds city_id and f_id from PrefsHelper, and
 * calls the inherited sendRequest under the "user" module with the caller's Handler. parseUser and
 * parseUserList read the status and data fields of the reply text. fetchUserInfo and
 * fetchUserDetail use the same action and key and differ only in the type field.
 */
package cn.zallelio.communityhospital.api;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import cn.zallelio.communityhospital.data.User;
import cn.zallelio.communityhospital.until.PrefsHelper;
import cn.zallelio.communityhospital.until.StringUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class UserApi extends ApiClient {


    /**
     * isOne is forwarded as the sixth sendRequest argument. fetchScore does the same, while the
     * other fetches here fix that argument to true.
     */
    public static void fetchHome(final Context context, boolean isOne, final Handler h) {
        final List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("cid", "1"));
        params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
        final PrefsHelper prefs = new PrefsHelper(context);
        params.add(new BasicNameValuePair("city_id", prefs.getString("city_id")));
        params.add(new BasicNameValuePair("f_id", prefs.getString("f_id")));
        sendRequest(context, "user", "getHome", 1, params, isOne, "getHome", false, h);
    }

    /**
     * Sends type "0", while fetchUserDetail sends "1" to the same getUserInfo action with the same
     * key argument.
     */
    public static void fetchUserInfo(final Context context, final Handler h) {
        final List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("cid", "1"));
        params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
        final PrefsHelper prefs = new PrefsHelper(context);
        params.add(new BasicNameValuePair("city_id", prefs.getString("city_id")));
        params.add(new BasicNameValuePair("f_id", prefs.getString("f_id")));
        params.add(new BasicNameValuePair("type", "0"));
        sendRequest(context, "user", "getUserInfo", 1, params, true, "getUserInfo", false, h);
    }

    public static void fetchUserDetail(final Context context, final Handler h) {
        final List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("cid", "1"));
        params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
        final PrefsHelper prefs = new PrefsHelper(context);
        params.add(new BasicNameValuePair("city_id", prefs.getString("city_id")));
        params.add(new BasicNameValuePair("f_id", prefs.getString("f_id")));
        params.add(new BasicNameValuePair("type", "1"));
        sendRequest(context, "user", "getUserInfo", 1, params, true, "getUserInfo", false, h);
    }

    /**
     * Returns null for empty input, a non-positive status, a null data field or a JSON error.
     * Otherwise Gson maps the data object onto User.
     */
    public static User parseUser(String json) {
        if (null == json || json.length() <= 0) return null;
        try {
            final JSONObject object = new JSONObject(json);
            if (object.getInt("status") > 0 && !object.isNull("data")) {
                final Gson gson = new GsonBuilder().create();
                return gson.fromJson(object.getJSONObject("data").toString(), User.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns an empty list, not null, on empty input or failure. Elements go through the
     * inherited parseJsonObject one at a time, so a failing element ends the loop and keeps the
     * ones already added.
     */
    public static List<User> parseUserList(String json) {
        final List<User> items = new ArrayList<>();
        if (null == json || json.length() <= 0) return items;
        try {
            final JSONObject object = new JSONObject(json);
            if (object.getInt("status") > 0 && !object.isNull("data")) {
                final JSONArray array = object.getJSONArray("data");
                for (int i = 0; i < array.length(); i++)
                    items.add(parseJsonObject(array.getJSONObject(i), User.class));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return items;
    }

    /**
     * Also sends the app version from StringUtils.getAppVersion alongside the usual fields. The
     * two city_id log calls only write to the log and leave the request unchanged.
     */
    public static void fetchScore(Context context, boolean isOne, final Handler h) {
        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("cid", "1"));
        params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
        final PrefsHelper prefs = new PrefsHelper(context);
        Log.i("99999999999", prefs.getString("city_id"));
        params.add(new BasicNameValuePair("city_id", prefs.getString("city_id")));
        params.add(new BasicNameValuePair("f_id", prefs.getString("f_id")));
        params.add(new BasicNameValuePair("version", StringUtils.getAppVersion(context)));
        Log.i("99999999999", prefs.getString("city_id"));
        sendRequest(context, "user", "getScore", 1, params, isOne, "getScore", false, h);
    }

    /**
     * Sends only the base fields, with no password value, under the "checkPayPwd" action and key.
     */
    public static void checkPayPassword(final Context context, final Handler h) {
        final List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("cid", "1"));
        params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
        final PrefsHelper prefs = new PrefsHelper(context);
        Log.i("99999999999", prefs.getString("city_id"));
        params.add(new BasicNameValuePair("city_id", prefs.getString("city_id")));
        params.add(new BasicNameValuePair("f_id", prefs.getString("f_id")));
        Log.i("99999999999", prefs.getString("city_id"));
        sendRequest(context, "user", "checkPayPwd", 1, params, true, "checkPayPwd", false, h);
    }

}
