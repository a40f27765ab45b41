/*
 * Checks the pay password length, then sends the password to the setPayPwd API along with the
 * stored f_id and city_id; the reply goes to resultHandler as what 1.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import cn.zallelio.communityhospital.api.ApiClient;
import cn.zallelio.communityhospital.until.PrefsHelper;

final class PayPwdConfirmClickListener implements View.OnClickListener {
    final SetPaypasswordActivity activity;

    PayPwdConfirmClickListener(SetPaypasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Length is measured after trimming; for example, "  12345 " counts as 5 and is rejected.
        if (activity.payPassword.getText().toString().trim().length() < 6) {
            Toast.makeText(activity.activity, "密码长度不能小于6位", Toast.LENGTH_LONG).show();
        } else if (activity.payPassword.getText().toString().trim().length() > 20) {
            Toast.makeText(activity.activity, "密码长度不能大于20位", Toast.LENGTH_LONG).show();
        } else {

            final PrefsHelper prefs = new PrefsHelper(activity.activity);

            final Map<String, String> map = new HashMap<String, String>();

            map.put("f_id", prefs.getString("f_id"));
            map.put("city_id", prefs.getString("city_id"));
            // The value sent is the text exactly as typed, without trimming.
            map.put("paypwd", activity.payPassword.getText().toString());

            ApiClient.sendRequestWithParams(activity.activity,
                    map, "setPayPwd", "user", 1, true, activity.resultHandler);
        }
    }
}
