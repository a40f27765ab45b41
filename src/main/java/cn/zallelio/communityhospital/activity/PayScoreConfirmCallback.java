/*
 * Resubmits the customize request on mine after PayScoreHandler's retry dialog is accepted. It
 * sends the stored f_id and city_id, the doctor id and the payment password.
 */
package cn.zallelio.communityhospital.activity;

import java.util.HashMap;
import java.util.Map;

import cn.zallelio.communityhospital.api.ApiClient;
import cn.zallelio.communityhospital.callback.ClickCallback;
import cn.zallelio.communityhospital.until.PrefsHelper;

final class PayScoreConfirmCallback
    implements ClickCallback
{

    final PayScoreHandler scoreHandler;

    PayScoreConfirmCallback(PayScoreHandler h)
    {
        this.scoreHandler = h;
    }

    public final void onFlishOnclik()
    {
        PrefsHelper prefshelper = new PrefsHelper(scoreHandler.payScoreActivity.self);
        Map<String, String> params = new HashMap<String, String>();
        params.put("f_id", prefshelper.getString("f_id"));
        params.put("city_id", prefshelper.getString("city_id"));
        // The password is read from scoreEdit at tap time, so any text changed since the first try
        // is what gets sent.
        params.put("paypwd", scoreHandler.payScoreActivity.scoreEdit.getText().toString());
        params.put("doctor_id", scoreHandler.payScoreActivity.doctorId);
        ApiClient.sendRequestWithParams(scoreHandler.payScoreActivity.self, params, "customize", "mine", 0, true, scoreHandler.payScoreActivity.handler);
    }

}
