/*
 * Resends the cancel-order request when the user accepts the retry dialog that OrderPageHandler
 * shows after an empty cancel reply. The parameters are the same as CancelOrderConfirmCallback's.
 */
package cn.zallelio.communityhospital.activity;

import java.util.HashMap;
import java.util.Map;

import cn.zallelio.communityhospital.api.ApiClient;
import cn.zallelio.communityhospital.callback.ClickCallback;
import cn.zallelio.communityhospital.until.PrefsHelper;

final class CancelOrderRetryCallback implements ClickCallback
{
    final OrderPageHandler orderPageHandler;

    CancelOrderRetryCallback(OrderPageHandler orderPageHandler)
    {
        this.orderPageHandler = orderPageHandler;
    }

    public final void onFlishOnclik()
    {
        PrefsHelper prefsHelper = new PrefsHelper(this.orderPageHandler.activity.mContext);
        Map<String, String> params = new HashMap<String, String>();
        params.put("f_id", prefsHelper.getString("f_id"));
        params.put("city_id", prefsHelper.getString("city_id"));
        // The order number is read from the activity at tap time, reached through the handler's
        // activity field.
        params.put("order_no", this.orderPageHandler.activity.orderNo);
        // Another empty reply reaches OrderPageHandler again, so the retry dialog can repeat until
        // the user declines.
        ApiClient.sendRequestWithParams(this.orderPageHandler.activity.mContext, params, "cancelOrder", "order", 0, true, this.orderPageHandler.activity.handler);
    }
}
