/*
 * Handles the setPwd reply sent with code 0: the server's msg is always shown, and a positive
 * status starts push registration on a background thread and closes the screen. An empty reply
 * offers a retry dialog whose confirm resends the request through SetPassRetryCallback.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.zallelio.communityhospital.until.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class SetPassHandler extends Handler {

	final SetPassActivity activity;

	SetPassHandler(SetPassActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			if (!StringUtils.isEmpty((String) msg.obj)) {
				try {
					JSONObject object = new JSONObject((String) msg.obj);
					String strMsg = object.getString("msg");
					int status = object.getInt("status");
					Toast.makeText(activity.activity, strMsg, Toast.LENGTH_SHORT)
					.show();
					if (status > 0) {
						new PushStartThread3(this).start();
						activity.finish();
					}

				} catch (JSONException e) {
					// A malformed reply is only printed; no message is shown.
					e.printStackTrace();
				}
			} else {
				StringUtils.showConfirmDialog(activity.activity,
						"请求失败，是否重新请求?", "提示", "确定", "取消",
						new SetPassRetryCallback(this));
			}

			break;
		}
	}

}
