/*
 * Handles the verification-code reply for RegistOneActivity on the main thread. A positive status
 * moves the user to SetyzmActivity with the returned code. The server's msg is shown in a toast
 * whenever the JSON parses. An empty reply opens a dialog whose confirm resends the SMS and whose
 * cancel closes the screen.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.PrefsHelper;
import cn.zallelio.communityhospital.until.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class VerifyCodeHandler extends Handler {
	final RegistOneActivity activity;
	
	VerifyCodeHandler(RegistOneActivity registOneActivity) {  this.activity = registOneActivity; }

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
						JSONObject j = jb.getJSONObject("data");
						// The ncode value is kept both in AppConfig.verifyCode and in the code
						// extra. f_id is saved only when the data object holds a non-null one.
						AppConfig.verifyCode = j.getString("ncode");
						 String c = (j.getString("ncode"));
						if(!j.isNull("f_id")) {
							new PrefsHelper(activity.activity).putString("f_id", j.getString("f_id"));
						}
						Intent yz = new Intent(this.activity.activity, SetyzmActivity.class);
						yz.putExtra("type",this.activity.type);
						yz.putExtra("pay_type",this.activity.payType);
						yz.putExtra("phone", this.activity.phone);
						yz.putExtra("code", c );
						this.activity.startActivity(yz);
						// The current screen finishes after the next one starts, so pressing back
						// does not return to it.
						this.activity.finish();
					}
					Toast.makeText(activity.activity, result, Toast.LENGTH_LONG).show();
			
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				StringUtils.showDialog(activity.activity, "获取验证码失败，是否重新获取", "提示", "确定", "取消", new SendCodeCallback(this), new CloseOnRetryCallback(this));
			}
			break;
		
		default:
			break;
		}
	}
}
