package cn.zallelio.communityhospital.activity;

import android.view.View;

final class PayBackClickListener
    implements android.view.View.OnClickListener
{

    final OrderdPayActivity orderdPayActivity;

    PayBackClickListener(OrderdPayActivity orderdPayActivity)
    {
        this.orderdPayActivity = orderdPayActivity;
    }

    /**
     * Opened from order confirmation ("1"), back returns to the main screen instead.
     * fromOrderConfirm must not be null here.
     */
    public final void onClick(View view)
    {
        if (orderdPayActivity.fromOrderConfirm.equals("1"))
        {
            orderdPayActivity.finishtomain();
            return;
        } else
        {
            orderdPayActivity.finish();
            return;
        }
    }
}
