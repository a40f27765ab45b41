/*
 * Runs when a finished click is reported to SetPaypasswordLoadHandler, and sends the current pay
 * password to setPayPwd along with the stored f_id and city_id. Unlike PayPwdConfirmClickListener,
 * it does no length check of its own.
 */
package cn.zallelio.communityhospital.activity;

import java.util.HashMap;
import java.util.Map;

import cn.zallelio.communityhospital.api.ApiClient;
import cn.zallelio.communityhospital.callback.ClickCallback;
import cn.zallelio.communityhospital.until.PrefsHelper;

final class SetPayPwdCallback implements ClickCallback {
    final SetPaypasswordLoadHandler host;

    SetPayPwdCallback(SetPaypasswordLoadHandler loadHandler) {
        host = loadHandler;
    }

    @Override
    public final void onFlishOnclik() {
        final PrefsHelper prefs = new PrefsHelper(host.activity.activity);
        final Map<String, String> map = new HashMap<String, String>();
        map.put("f_id", prefs.getString("f_id"));
        map.put("city_id", prefs.getString("city_id"));
        map.put("paypwd", host.activity.payPassword.getText().toString());
        // The reply goes to the activity's resultHandler as what 1, the same path the confirm
        // button uses.
        ApiClient.sendRequestWithParams(
                host.activity.activity,
                map,
                "setPayPwd",
                "user",
                1,
                true,
                host.activity.resultHandler
        );
    }
}
