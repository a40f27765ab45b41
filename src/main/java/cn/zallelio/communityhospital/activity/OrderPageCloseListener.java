/*
 * Closes the order page when its close view is tapped, leaving the result unset.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class OrderPageCloseListener
    implements android.view.View.OnClickListener
{

    final OrderPageActivity activity;

    OrderPageCloseListener(OrderPageActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        this.activity.finish();
    }
}
