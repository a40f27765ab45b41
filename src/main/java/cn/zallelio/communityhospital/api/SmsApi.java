/*
 * Asks the "sys"/"sendSms" action to send a text message of the given type to the given phone.
 * Unlike most requests it reads nothing from preferences and sends only cid, token, type and
 * phone.
 */
package cn.zallelio.communityhospital.api;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public final class SmsApi extends ApiClient {

    public static void sendSms(final Context context, String type, String phone, final Handler h) {
        final List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("cid", "1"));
        params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
        params.add(new BasicNameValuePair("type", type));
        params.add(new BasicNameValuePair("phone", phone));
        sendRequest(context, "sys", "sendSms", 1, params, true, "sendSms", false, h);
    }

}
