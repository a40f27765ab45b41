/*
 * Handles two server replies for RechargeMyselfDocAcyivity. Message 0 is the purchase result: it
 * toasts the server's msg and, on a positive status, dismisses the dialog and opens
 * PayMyDocSucessActivity; an empty reply offers a retry through PayRetryListener. Message 1 is the
 * user record: it parses the user and sets balance from the score, with ReloadListener offered
 * when the reply is empty.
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

class PayHandler extends Handler {

	final RechargeMyselfDocAcyivity activity;

	PayHandler(RechargeMyselfDocAcyivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			if (!StringUtils.isEmpty((String) msg.obj)) {
				try {
					JSONObject json = new JSONObject((String) msg.obj);
					String msg_status = json.getString("msg");
					int status =  json.getInt("status");
					// The server's msg is toasted whatever the status, so failures also show their
					// text.
					Toast.makeText(activity.self, msg_status, Toast.LENGTH_SHORT).show();
					if (status > 0) {
						activity.dialog.dismiss();
						// With a doctor object, the success screen gets it as "item"; otherwise it
						// gets the doctor id and name saved in prefs, with an empty head image.
						if (activity.doctor != null) {
							Intent intent = new Intent(activity,
									PayMyDocSucessActivity.class);
							intent.putExtra("doctor_name", activity.doctorName);
							intent.putExtra("item", activity.doctor);
							activity.startActivity(intent);
						} else {
							Intent intent = new Intent(activity.self,
									PayMyDocSucessActivity.class);
							intent.putExtra("doctor_id", activity.prefs.getString("doctor_id"));
							intent.putExtra("doc_name", activity.prefs.getString("doc_name"));
							intent.putExtra("doc_head", "");
							activity.startActivity(intent);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			else{
				StringUtils.showAlertDialog(activity.self, "取消失败，是否重新提交?", "提示",
						"确定", "取消", new PayRetryListener(this));
			}
			break;
		case 1:
			if (!StringUtils.isEmpty((String) msg.obj)) {
				activity.user = UserApi.parseUser((String) msg.obj);
				// A null parse result leaves balance at its previous value.
				if (activity.user != null) {
					if (activity.user.getScore() != null) {
						// Score arrives as text, so "150" gives a balance of 150; a null score
						// sets the balance to 0.
						activity.balance = Integer.parseInt(activity.user.getScore());
					}else{
						activity.balance=0;
					}
				}
			}else{
				StringUtils.showAlertDialog(activity.self, "加载失败，是否重新加载?", "提示",
						"确定", "取消", new ReloadListener(this));
			}
			break;
		default:
			break;
		}
	}
}
