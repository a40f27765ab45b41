/*
 * Handles, on the main thread, the reply of the request that JiFenChongZhiPayRetryListener repeats
 * through UserApi.checkPayPassword, and decides the next step of a score top-up. An empty reply
 * brings up a retry dialog. With a positive status, data.exist is read: the string "false" saves
 * the amount and pay method 13 to preferences and opens the registration screen. Otherwise, when
 * the checkbox is ticked, a pay link for type 13 is requested with its reply sent to scoreHandler.
 * If the checkbox is not ticked, a toast asks for a pay method.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.zallelio.communityhospital.api.OrderApi;
import cn.zallelio.communityhospital.api.UserApi;
import cn.zallelio.communityhospital.until.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class JiFenChongZhiPayHandler extends Handler {
    final JiFenChongZhiActivity activity;

    JiFenChongZhiPayHandler(JiFenChongZhiActivity a) {
	activity = a;
    }

    @Override
    public final void handleMessage(Message msg) {
	switch (msg.what) {
	case 1:
	    if (!StringUtils.isEmpty((String) msg.obj)) {
		// The user is parsed before the status is checked, so activity.user is replaced even when
		// the status later turns out not to be positive.
		activity.user = UserApi.parseUser((String) msg.obj);
		try {
		    JSONObject json = new JSONObject((String) msg.obj);
		    json.getString("msg");
		    // A status of zero or below ends here with no message to the user.
		    if (json.getInt("status")>0) {
			JSONObject data = new JSONObject(json.getString("data"));
			String exist = data.getString("exist");
		        if (exist.equals("false")) {
			    activity.preferences.put("score",
			    activity.amountInput.getText().toString());
			    activity.preferences.put("pay_method", "13");
			    Intent intent = new Intent(activity, RegistOneActivity.class);
			    intent.putExtra("type", "1");
			    intent.putExtra("pay_type", "2");
			    activity.startActivity(intent);
			}
			else if (activity.checkBox.isChecked()) {
			    activity.selectedPayType = "13";
			    OrderApi.requestPayLink(activity.activity,
						    activity.amountInput.getText().toString(),
						    activity.selectedPayType,
						    activity.scoreHandler);
			}
			else
			    Toast.makeText(activity.activity, "请选择支付方式",
					   3000).show();
			
		    }
		}
		catch (JSONException e) {
		    // A reply that is not JSON, or that lacks status, data or exist, is only printed; no
		    // dialog or toast follows.
		    e.printStackTrace();
		}
	    }
	    else {
		StringUtils.showConfirmDialog(activity.activity,
					      "加载失败，是否重新加载?",
					      "提示",
					      "确定", "取消",
					      new JiFenChongZhiPayRetryListener(this),
					      new JiFenChongZhiPayCancelListener(this));
	    }
	    // Only message 1 is handled; any other what value is ignored.
	    return;
	}
    }
}
