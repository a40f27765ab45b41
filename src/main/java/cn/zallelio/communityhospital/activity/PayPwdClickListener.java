/*
 * Sends the pay password typed into scoreEdit, together with the saved f_id and city_id and the
 * activity's doctorId, as a customize/mine request whose reply goes to activity.handler.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;
import android.widget.Toast;

import cn.zallelio.communityhospital.api.ApiClient;
import cn.zallelio.communityhospital.until.PrefsHelper;

import java.util.HashMap;
import java.util.Map;

// 给了活支付 点击事件
class PayPwdClickListener implements View.OnClickListener {

	final PayScoreActivity activity;

	PayPwdClickListener(PayScoreActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		final String paypwd=activity.scoreEdit.getText().toString();
		// Input shorter than 6 characters is rejected with a toast and no request is sent.
		if(paypwd.length()<6){
			Toast.makeText(activity.self, "密码长度不能小于6位", Toast.LENGTH_SHORT).show();
		}else{
			// The ids are read from prefs at click time, so the most recently saved city_id is
			// used.
			PrefsHelper prefs = new PrefsHelper(activity.self);
			Map<String, String> params = new HashMap<String, String>();
			params.put("f_id", prefs.getString("f_id"));
			params.put("city_id", prefs.getString("city_id"));
			params.put("paypwd", activity.scoreEdit.getText().toString());
			params.put("doctor_id",activity.doctorId);
			ApiClient.sendRequestWithParams(activity.self, params, "customize", "mine", 0,
					true, activity.handler);
		}
	}

}
