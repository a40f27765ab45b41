/*
 * Resubmits the password change after the retry dialog is accepted. It reuses the old and new
 * passwords the activity stored from the first attempt, so those fields must still hold them.
 */
package cn.zallelio.communityhospital.activity;

import java.util.HashMap;
import java.util.Map;

import cn.zallelio.communityhospital.api.ApiClient;
import cn.zallelio.communityhospital.callback.ClickCallback;
import cn.zallelio.communityhospital.until.PrefsHelper;

final class PasswordUpdateCallback
    implements ClickCallback
{

    final PasswordModifyHandler modifyHandler;

    PasswordUpdateCallback(PasswordModifyHandler h)
    {
        this.modifyHandler = h;
    }

    public final void onFlishOnclik()
    {
        PrefsHelper prefshelper = new PrefsHelper(modifyHandler.passWordModifyActivity.self);
        Map<String, String> params = new HashMap<String, String>();
        params.put("f_id", prefshelper.getString("f_id"));
        params.put("city_id", prefshelper.getString("city_id"));
        params.put("oldpwd", modifyHandler.passWordModifyActivity.oldPassword);
        params.put("newpwd", modifyHandler.passWordModifyActivity.newPassword);
        // The updPwd call on user reports back to the activity's handler, so another empty reply
        // raises the retry dialog again.
        ApiClient.sendRequestWithParams(modifyHandler.passWordModifyActivity.self, params, "updPwd", "user", 0, true, modifyHandler.passWordModifyActivity.handler);
    }

}
