/*
 * Handles the user response for GetIdentifyCodeActivity. Message 1 with content is parsed both as
 * a user and as JSON. When status is positive and a user was parsed, it sets the countdown length
 * and retry count on the activity, then opens CheckPaypasswordActivity or PayScoreActivity. An
 * empty response shows a dialog whose confirm callback loads the data again.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.zallelio.communityhospital.api.UserApi;
import cn.zallelio.communityhospital.until.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

//加载用户信息后跳转到支付密码页面
final class IdentifyCodeLoadHandler extends Handler {
	
	final GetIdentifyCodeActivity activity;
	
	IdentifyCodeLoadHandler(GetIdentifyCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if ( !StringUtils.isEmpty((String) msg.obj) ) {
				activity.user = UserApi.parseUser((String) msg.obj);
				try {
					JSONObject dataJson = new JSONObject((String) msg.obj);
					String info = dataJson.getString("msg");

					int code = dataJson.getInt("status");
					// A status of zero or below, or a null user, leaves the screen as it is with
					// no message.
					if(code > 0 && activity.user != null)
					{
						Intent intent;
						// max and min fill secondsLeft and retryCount, with defaults of 11 and 6
						// when absent. A non-numeric value throws NumberFormatException, which the
						// catch below does not handle.
						if (activity.user.getMax() != null) {
							activity.secondsLeft = Integer.parseInt(activity.user.getMax());
						} else {
							activity.secondsLeft = 11;
						}
						if (activity.user.getMin() != null) {
							activity.retryCount = Integer.parseInt(activity.user.getMin());
						} else {
							activity.retryCount = 6;
						}
						// Exist equal to "false" (no pay password yet) opens CheckPaypasswordActivity,
						// which sets one through the type "1" code path; any other value opens
						// PayScoreActivity.
						if(activity.user.getExist().equals("false"))
						{
							intent = new Intent(activity, CheckPaypasswordActivity.class); 
							intent.putExtra("type", "1");
							activity.startActivity(intent);
						}
						else
						{
							intent = new Intent(activity, PayScoreActivity.class); 
							activity.startActivity(intent);
						}

					}

				} catch (JSONException e) {
					// A malformed JSON body or a missing msg or status key is only printed.
					e.printStackTrace();
				}

			} else {
				StringUtils.showConfirmDialog(activity.activity, "加载失败，是否重新加载?", 
						"提示", "确定", "取消", new IdentifyCodeRetryListener(this));
			}
			break;

		default:
			break;
		}
	}

}
