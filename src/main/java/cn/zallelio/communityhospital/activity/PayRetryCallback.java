/*
 * Asks the server again for the payment link when the user accepts OrderdPayHandler's retry
 * dialog. It sends the appointment amount and the current payType, with the activity's handler for
 * the reply.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.api.OrderApi;
import cn.zallelio.communityhospital.callback.ClickCallback;

final class PayRetryCallback
    implements ClickCallback
{
    final OrderdPayHandler payHandler;

    PayRetryCallback(OrderdPayHandler payHandler)
    {
        this.payHandler = payHandler;
    }

    public final void onFlishOnclik()
    {
        OrderApi.requestPayLink(this.payHandler.orderdPayActivity.activity, this.payHandler.orderdPayActivity.userYuYueItemDetail.getGuahao_amt(), this.payHandler.orderdPayActivity.payType, this.payHandler.orderdPayActivity.handler);
    }
}
