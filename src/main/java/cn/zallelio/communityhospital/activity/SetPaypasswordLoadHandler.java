/*
 * Handles a status reply for the pay-password screen: a positive status goes on to
 * UserApi.checkPayPassword with the activity's handler, any other status shows the server's msg as
 * a long toast. An empty reply opens a retry dialog backed by SetPayPwdCallback.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.zallelio.communityhospital.api.UserApi;
import cn.zallelio.communityhospital.until.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class SetPaypasswordLoadHandler extends Handler {

	final SetPaypasswordActivity activity;

	SetPaypasswordLoadHandler(SetPaypasswordActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (!StringUtils.isEmpty((String) msg.obj)) {
				try {
					JSONObject object = new JSONObject((String) msg.obj);
					String strMsg = object.getString("msg");
					if (object.getInt("status") > 0) {
						UserApi.checkPayPassword(activity.activity,
								activity.handler);

					} else {
						Toast.makeText(activity.activity, strMsg, Toast.LENGTH_LONG).show();
					}
				} catch (JSONException e) {
					// A malformed reply is only printed, leaving the screen unchanged.
					e.printStackTrace();
				}
			} else {
				StringUtils.showConfirmDialog(activity.activity,
						"加载失败，是否重新加载?", "提示", "确定", "取消",
						new SetPayPwdCallback(this));
			}

			break;

		}
	}

}
