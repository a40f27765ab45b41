/*
 * Closes the pay screen when the user declines the retry dialog that OrderdPayHandler shows after
 * an empty pay-link reply.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.callback.ClickCallback;

final class FinishActivityCallback
    implements ClickCallback
{
    final OrderdPayHandler payHandler;

   FinishActivityCallback(OrderdPayHandler payHandler)
    {
        this.payHandler = payHandler;
    }

    public final void onFlishOnclik()
    {
        this.payHandler.orderdPayActivity.finish();
    }
}
