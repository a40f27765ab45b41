/*
 * Sends the cancel-order request once the user confirms in the dialog raised by
 * CancelOrderClickListener. The parameters come from stored preferences and the activity's order
 * number.
 */
package cn.zallelio.communityhospital.activity;

import java.util.HashMap;
import java.util.Map;

import cn.zallelio.communityhospital.api.ApiClient;
import cn.zallelio.communityhospital.callback.ClickCallback;
import cn.zallelio.communityhospital.until.PrefsHelper;

final class CancelOrderConfirmCallback
    implements ClickCallback
{

    final CancelOrderClickListener cancelListener;

    CancelOrderConfirmCallback(CancelOrderClickListener cancelListener)
    {
        this.cancelListener = cancelListener;
    }

    public final void onFlishOnclik()
    {
        // f_id and city_id are read from saved preferences, and order_no from
        // OrderPageActivity.orderNo.
        PrefsHelper prefshelper = new PrefsHelper(cancelListener.activity.mContext);
        Map<String, String> params = new HashMap<String, String>();
        params.put("f_id", prefshelper.getString("f_id"));
        params.put("city_id", prefshelper.getString("city_id"));
        params.put("order_no", cancelListener.activity.orderNo);
        // The reply is delivered to the activity's handler. There OrderPageHandler's case 0 is the
        // branch that reads cancel replies.
        ApiClient.sendRequestWithParams(cancelListener.activity.mContext, params, "cancelOrder", "order", 0, true, cancelListener.activity.handler);
    }
}
