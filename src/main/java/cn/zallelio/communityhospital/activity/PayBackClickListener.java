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
     * to_seek_doctor must not be null here.
     */
    public final void onClick(View view)
    {
        if (orderdPayActivity.to_seek_doctor.equals("1"))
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
