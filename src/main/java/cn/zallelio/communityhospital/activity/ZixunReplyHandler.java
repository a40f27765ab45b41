/*
 * Handles server answers for ZixunDocActivity's question flow. Code 0 is the question submit: on a
 * positive status it toasts the message and opens ZixunSucessActivity when an ask_id came back. If
 * an image is attached, it also starts ZixunReplyThread to post the image with that ask_id. Code 1
 * only toasts the server message, and code 2 toasts only when the status is zero or below. Empty
 * answers on codes 0 and 1 open confirm dialogs; on code 2 they are ignored.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.zallelio.communityhospital.until.PrefsHelper;
import cn.zallelio.communityhospital.until.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class ZixunReplyHandler extends Handler {
	final ZixunDocActivity activity;

	ZixunReplyHandler(ZixunDocActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		JSONObject object;
		String msg;
		switch (message.what) {
			case 0:
				if (StringUtils.isEmpty((String) message.obj)) {
					StringUtils.showConfirmDialog(activity.activity, "\u63d0\u4ea4\u5931\u8d25\uff0c\u662f\u5426\u91cd\u65b0\u63d0\u4ea4?", "\u63d0\u793a", "\u786e\u5b9a", "\u53d6\u6d88",
							new RetrySubmitListener(this));
					break;
				}

				try {
					object = new JSONObject((String) message.obj);
					msg = object.getString("msg");
					if (object.getInt("status") > 0) {

						Toast.makeText(activity.activity, msg, 2000).show();
						String string = object.getJSONObject("data").getString("ask_id");
						// An ask_id that is empty or "false" counts as no question created, so the
						// success screen is skipped, though the image reply below may still start.
						if (string != null && !string.equals("") && !string.equals("false")) {
							Intent intent = new Intent(activity.activity, ZixunSucessActivity.class);
							activity.startActivity(intent);
						}
						if (!StringUtils.isEmpty(activity.imagePath)) {
							PrefsHelper prefs = new PrefsHelper(activity.activity);

							String keys[] = { "city_id", "f_id", "class", "ask_id", "unlimit", "type" };
							// city_id and f_id come from saved preferences; class, unlimit and
							// type are fixed values, and ask_id is the one just returned.
							String values[] = { prefs.get("city_id"), prefs.get("f_id"), "2", string, "1", "1" };

							ZixunReplyThread thread = new ZixunReplyThread(this, keys, values);
							thread.start();
						}
					} else {
						Toast.makeText(activity.activity, msg, Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			case 1:
				if (StringUtils.isEmpty((String) message.obj)) {
					StringUtils.showConfirmDialog(activity.activity, "\u52a0\u8f7d\u5931\u8d25\uff0c\u662f\u5426\u91cd\u65b0\u52a0\u8f7d?", "\u63d0\u793a", "\u786e\u5b9a", "\u53d6\u6d88",
							new EmptyRetryListener(this));
					break;
				}
				String ms;
				try {
					JSONObject jb = new JSONObject((String) message.obj);
					ms = jb.getString("msg");
					Toast.makeText(activity.activity, ms, Toast.LENGTH_SHORT).show();
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			case 2:
				if (StringUtils.isEmpty((String) message.obj)) {
					break;
				}

				try {
					object = new JSONObject((String) message.obj);
					msg = object.getString("msg");
					if (object.getInt("status") <= 0) {

						Toast.makeText(activity.activity, msg, 2000).show();
						break;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
		}

	}
}
