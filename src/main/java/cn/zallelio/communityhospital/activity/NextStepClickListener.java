/*
 * Checks the entered verification code and, on a match, continues according to the activity's
 * type. Type "0" opens RegistFinishActivity with the phone. Type "1" opens SetPassActivity or
 * SetPaypasswordActivity, depending on payType. Type "2" sends a bindPhone request whose reply the
 * activity's handler receives as what 3. Any other type does nothing after a correct code.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import cn.zallelio.communityhospital.api.ApiClient;
import cn.zallelio.communityhospital.until.CodeFormatter;
import cn.zallelio.communityhospital.until.PrefsHelper;

final class NextStepClickListener implements View.OnClickListener {
    final SetyzmActivity activity;

    NextStepClickListener(SetyzmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View arg0) {
        // The input is compared with the formatted form of activity.code, not the raw code, so the
        // user must type it exactly as CodeFormatter renders it.
        if (!activity.codeInput.getText().toString().equals(CodeFormatter.format(activity.code))) {
            Toast.makeText(activity.activity, "验证码错误", Toast.LENGTH_LONG).show();
        } else {
            if (activity.type.equals("0")) {
                Intent intent = new Intent(activity.activity, RegistFinishActivity.class);
                intent.putExtra("phone", activity.phone);
                activity.startActivity(intent);
                activity.finish();
            } else if (activity.type.equals("1")) {
                // Only payType "2" leads to the pay password screen; any other value opens
                // SetPassActivity.
                if (!activity.payType.equals("2")) {
                    Intent intent = new Intent(activity.activity, SetPassActivity.class);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity.activity, SetPaypasswordActivity.class);
                    activity.startActivity(intent);
                }

                // Both branches close this screen so that back does not return to code entry.
                activity.finish();
            } else if (activity.type.equals("2")) {//手机改绑
                PrefsHelper prefs = new PrefsHelper(activity.activity);
                Map<String, String> map = new HashMap<String, String>();

                map.put("f_id", prefs.getString("f_id"));
                map.put("city_id", prefs.getString("city_id"));
                map.put("type", "2");
                map.put("ncode", activity.code);
                map.put("phone", activity.phone);
                // This screen stays open for now; SetyzmHandler closes it only after a positive
                // status.
                ApiClient.sendRequestWithParams(activity.activity, map, "bindPhone", "user",
                        3, true, activity.handler);
            }
        }
    }
}
