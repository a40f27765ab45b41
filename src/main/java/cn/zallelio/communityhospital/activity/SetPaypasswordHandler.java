/*
 * Handles the setPayPwd reply: activity.user is parsed first, then a positive status shows a
 * success toast and opens JiFenChongZhiActivity with type "2", while any other status shows the
 * server's msg. An empty reply opens a retry dialog backed by SetPaypasswordCallback.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.zallelio.communityhospital.api.UserApi;
import cn.zallelio.communityhospital.until.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class SetPaypasswordHandler extends Handler {

	final SetPaypasswordActivity activity;

	SetPaypasswordHandler(SetPaypasswordActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (!StringUtils.isEmpty((String) msg.obj)) {
				// Parsed before the status check, so activity.user is replaced even when the
				// status is not positive.
				activity.user = UserApi.parseUser((String) msg.obj);
				try {
					JSONObject object = new JSONObject((String) msg.obj);
					String strMsg = object.getString("msg");
					int status = object.getInt("status");
					if (status > 0) {
						Toast.makeText(activity.activity, "支付密码设置成功",
								3000).show();
						Intent intent = new Intent(activity,
								JiFenChongZhiActivity.class);
						intent.putExtra("type", "2");
						// This activity stays on the stack behind the new one.
						activity.startActivity(intent);
					} else {
						Toast.makeText(activity.activity, strMsg, 3000).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				StringUtils.showConfirmDialog(activity.activity,
						"加载失败，是否重新加载?", "提示", "确定", "取消",
						new SetPaypasswordCallback(this));
			}

			break;

		}
	}

}
