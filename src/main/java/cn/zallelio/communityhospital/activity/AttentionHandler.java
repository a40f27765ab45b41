/*
 * Handles the follow reply on message 1 with a non-empty body. If the parsed status is positive,
 * it flips the doctor's collect flag between "0" and "1", updates the title label to match, and
 * records the change in AppConfig.collectionChanged. It then toasts the server's msg whether or
 * not the status was positive.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class AttentionHandler extends Handler {
	final DocMainActivity activity;

	AttentionHandler(DocMainActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
        JSONObject jo;
        String response;
        String msgResponse;
		switch (msg.what) {
		case 1:
                if (!StringUtils.isEmpty((String) msg.obj)) {
                    try {
                        response = (String) msg.obj;
                        jo = new JSONObject(response);
                        if (jo.getInt("status") > 0) {
                            // The flag is flipped locally rather than read from the reply, so it
                            // stays correct only if collect matched the server before the request.
                            // Any value other than "0" is treated as followed.
                            if (activity.doctorDetail.getCollect().equals("0")) {
                                activity.doctorDetail.setCollect("1");
                                activity.titleView.setText("\u5df2\u5173\u6ce8");
                            } else {
                                activity.doctorDetail.setCollect("0");
                                activity.titleView.setText("\u5173\u6ce8");
                            }
                            AppConfig.collectionChanged = "have";
                        }
                        msgResponse = jo.getString("msg");
                        Toast.makeText(activity.self, msgResponse, Toast.LENGTH_LONG).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            break;
		}
	}
}
