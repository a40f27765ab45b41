/*
 * Resends a cancel request for the order shown on OrderdetailActivity after OrderDetailHandler's
 * retry dialog is accepted.
 */
package cn.zallelio.communityhospital.activity;

import java.util.HashMap;
import java.util.Map;

import cn.zallelio.communityhospital.api.ApiClient;
import cn.zallelio.communityhospital.callback.ClickCallback;
import cn.zallelio.communityhospital.until.PrefsHelper;

final class OrderDetailCancelCallback
    implements ClickCallback
{

    final OrderDetailHandler detailHandler;

    OrderDetailCancelCallback(OrderDetailHandler h)
    {
        this.detailHandler = h;
    }

    public final void onFlishOnclik()
    {
        PrefsHelper prefshelper = new PrefsHelper(detailHandler.orderdetailActivity.self);
        Map<String, String> params = new HashMap<String, String>();
        params.put("f_id", prefshelper.getString("f_id"));
        params.put("city_id", prefshelper.getString("city_id"));
        // The order number comes from the activity's item rather than a separate field, so item
        // must be set before a retry.
        params.put("order_no", detailHandler.orderdetailActivity.item.getOrder_no());
        // The reply returns to the activity's handler, so an empty answer raises the retry dialog
        // again.
        ApiClient.sendRequestWithParams(detailHandler.orderdetailActivity.self, params, "cancelOrder", "order", 0, true, detailHandler.orderdetailActivity.handler);
    }
}
