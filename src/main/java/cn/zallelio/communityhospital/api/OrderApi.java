/*
 * Builds the doConfirm and getPayLink requests and parses a confirm reply and a member list. Each
 * request sends cid, token, the stored city_id and f_id plus its own values, then calls the
 * inherited sendRequest with code 1 and the flags true and false. The parsers unwrap the
 * status/data envelope and map entries through parseJsonObject.
 */
package cn.zallelio.communityhospital.api;

import android.content.Context;
import android.os.Handler;

import cn.zallelio.communityhospital.data.DoConfirm;
import cn.zallelio.communityhospital.data.MemberItem;
import cn.zallelio.communityhospital.until.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OrderApi extends ApiClient {

    public static DoConfirm parseConfirm(String jsonString) {
        // Returns null for empty input or a JSON error, and an empty DoConfirm when status is not
        // positive or data is null. Otherwise returns the parsed data object.
        DoConfirm confirm = null;
        if (jsonString != null && jsonString.length() > 0) {
            try {
                confirm = new DoConfirm();
                JSONObject jsonObject = new JSONObject(jsonString);
                int status = jsonObject.getInt("status");
                if (status > 0 && !jsonObject.isNull("data")) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    confirm = parseJsonObject(data, DoConfirm.class);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                confirm = null;
            }
        }  return confirm;
    }

    public static void requestPayLink(Context context, String amount, String pay_method,
                                      Handler handler) {
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("cid", "1"));
        params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
        PrefsHelper prefs = new PrefsHelper(context);
        params.add(new BasicNameValuePair("city_id", prefs.getString("city_id")));
        params.add(new BasicNameValuePair("f_id", prefs.getStringOrDefault("f_id", "")));
        // amount and pay_method are sent exactly as the caller's strings, with no conversion here.
        params.add(new BasicNameValuePair("amount", amount));
        params.add(new BasicNameValuePair("pay_method", pay_method));
        sendRequest(context, "user", "getPayLink", 1, params, true, "getPayLink",
                false, handler);
    }

    public static void requestConfirm(Context context, String unit_id, String sch_id, String detl_id,
                                      Handler handler) {
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("cid", "1"));
        params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
        PrefsHelper prefs = new PrefsHelper(context);
        params.add(new BasicNameValuePair("city_id", prefs.getString("city_id")));
        params.add(new BasicNameValuePair("f_id", prefs.getStringOrDefault("f_id", "")));
        // The request is identified by unit_id, sch_id and detl_id, sent alongside the stored
        // f_id.
        params.add(new BasicNameValuePair("unit_id", unit_id));
        params.add(new BasicNameValuePair("sch_id", sch_id));
        params.add(new BasicNameValuePair("detl_id", detl_id));
        sendRequest(context, "order", "doConfirm", 1, params,
                true, "doConfirm", false, handler);
    }

    public static List<MemberItem> parseMembers(String jsonString) {
        // Returns null for empty input or a JSON error, and an empty list when status is not
        // positive or data is null. Otherwise returns one MemberItem per data.member entry. Unlike
        // parseDoctors, a JSON error here discards the items already parsed.
        List<MemberItem> list = null;
        if (jsonString != null && jsonString.length() > 0) {
           try {
               list = new ArrayList<MemberItem>();
               JSONObject jsonObject = new JSONObject(jsonString);
               int status = jsonObject.getInt("status");
               if (status > 0 && !jsonObject.isNull("data")) {
                   JSONObject data = jsonObject.getJSONObject("data");
                   JSONArray member = data.getJSONArray("member");
                   for (int i = 0; i < member.length(); i++) {
                       JSONObject item = member.getJSONObject(i);
                       list.add(parseJsonObject(item, MemberItem.class));
                   }
               }
           } catch (JSONException e) {
               e.printStackTrace();
               list = null;
           }
        } return list;
    }
}
