/*
 * Processes the reply to the registration-finish request. On a positive status with a data object,
 * it saves f_id, starts push registration on a background thread and moves to the main screen. The
 * server's msg is shown in a toast whenever the JSON parses. An empty reply opens a retry-or-close
 * dialog.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.zallelio.communityhospital.until.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class RegistFinishHandler extends Handler {
	final RegistFinishActivity activity;
	
	RegistFinishHandler(RegistFinishActivity registFinishActivity) {  this.activity = registFinishActivity; }

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (!StringUtils.isEmpty((String) msg.obj)) {
					try {
					JSONObject jb = new JSONObject((String) msg.obj);
					int sta = jb.getInt("status");
					String result = jb.getString("msg");
					if (sta > 0) {
						if (!jb.isNull("data")) {
							JSONObject j = jb.getJSONObject("data");
							activity.prefs.putString("f_id", j.getString("f_id"));
					        // Push setup runs on its own thread, so handleMessage returns right
					        // away.
					        new PushStartThread2(this).start();
							activity.finishtomain();
						}
				}
					Toast.makeText(activity.self, result, Toast.LENGTH_LONG).show();
			
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				StringUtils.showDialog(this.activity.self, "登录失败，是否重新登录", "提示", "确定", "取消", new EmptyCallback(this), new FinishActivityCallback2(this));
			}
			break;
		
		default:
			break;
		}
	}
}
