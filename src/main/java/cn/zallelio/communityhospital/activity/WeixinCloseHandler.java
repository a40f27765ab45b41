/*
 * Handles the answer to closing the question: it shows the server's msg, and a positive status
 * switches the activity to its closed state.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.zallelio.communityhospital.until.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer of closing WeixinChatDemoActivity's question (what 1).
 */
final class WeixinCloseHandler extends Handler {

	final WeixinChatDemoActivity activity;

	WeixinCloseHandler(WeixinChatDemoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Messages with any other what are dropped.
		if (msg.what != 1) {
			return;
		}
		if (StringUtils.isEmpty((String) msg.obj)) {
			Toast.makeText(activity, "关闭咨询失败", Toast.LENGTH_SHORT).show();
			return;
		}
		try {
			JSONObject json = new JSONObject((String) msg.obj);
			Toast.makeText(activity, json.optString("msg"), Toast.LENGTH_SHORT).show();
			// The msg toast shows whether or not closing worked; only a positive status closes.
			if (json.getInt("status") > 0) {
				activity.showClosed();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
