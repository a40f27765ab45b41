/*
 * Submit listener for the login password: it checks the two fields, then sends setPwd with the
 * stored f_id, passing 0 and the activity's handler so SetPassHandler can show the result.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;
import android.widget.Toast;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.api.ApiClient;
import cn.zallelio.communityhospital.until.PrefsHelper;
import cn.zallelio.communityhospital.until.StringUtils;

import java.util.HashMap;
import java.util.Map;

final class SetPassSubmitClickListener implements View.OnClickListener {

	final SetPassActivity activity;

	SetPassSubmitClickListener(SetPassActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Both values are kept on the activity so SetPassRetryCallback can resend verifyCode after
		// an empty reply.
		activity.pendingPassword = activity.confirmInput.getText().toString();
		activity.verifyCode = activity.passwordInput.getText().toString();
		// Checks run in order with one toast each: empty password field, empty confirm field, then
		// mismatch; for "abc" and "abd" only the mismatch toast shows and nothing is sent.
		if (StringUtils.isEmpty(activity.verifyCode)) {
			Toast.makeText(activity.activity, R.string.set_login_pass_empty,
					Toast.LENGTH_SHORT).show();
		} else if (StringUtils.isEmpty(activity.pendingPassword)) {
			Toast.makeText(activity.activity, R.string.set_login_pass_empty1,
					Toast.LENGTH_SHORT).show();
		} else if (!activity.verifyCode.equals(activity.pendingPassword)) {
			Toast.makeText(activity.activity, "两次密码输入不一致", Toast.LENGTH_SHORT)
					.show();
		} else {
			PrefsHelper prefsHelper = new PrefsHelper(activity.activity);

			Map<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put("f_id", prefsHelper.getString("f_id"));
			paramsMap.put("password", activity.verifyCode);

			ApiClient.sendRequestWithParams(activity.activity, paramsMap,
					"setPwd", "user", 0, true, activity.handler);
		}
	}
}
