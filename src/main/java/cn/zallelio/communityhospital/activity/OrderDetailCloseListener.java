/*
 * Closes the order detail screen when its close view is tapped, without setting a result.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class OrderDetailCloseListener
    implements android.view.View.OnClickListener
{

    final OrderdetailActivity orderdetailActivity;

    OrderDetailCloseListener(OrderdetailActivity orderdetailActivity)
    {
        this.orderdetailActivity = orderdetailActivity;
    }

    public final void onClick(View view)
    {
        this.orderdetailActivity.finish();
    }
}
