/*
 * Fetches the order detail again by the activity's orderNo when OrderPageHandler's reload dialog
 * is accepted. The reply returns to the same handler for another attempt to show it.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.api.OrderDetailApi;
import cn.zallelio.communityhospital.callback.ClickCallback;

final class ReloadOrderCallback implements ClickCallback
{
    final OrderPageHandler orderPageHandler;

    ReloadOrderCallback(OrderPageHandler orderPageHandler)
    {
        this.orderPageHandler = orderPageHandler;
    }

    public final void onFlishOnclik()
    {
        OrderDetailApi.fetchOrderDetail(this.orderPageHandler.activity.mContext, this.orderPageHandler.activity.orderNo, this.orderPageHandler.activity.handler);
    }
}
