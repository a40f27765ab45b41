/*
 * Opens WaitDoListActivity from the order pay screen. It passes no extras and leaves the pay
 * screen open beneath it.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;

final class WaitListClickListener
    implements android.view.View.OnClickListener
{

    final OrderdPayActivity orderdPayActivity;

    WaitListClickListener(OrderdPayActivity orderdPayActivity)
    {
        this.orderdPayActivity = orderdPayActivity;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent(orderdPayActivity, WaitDoListActivity.class);
        orderdPayActivity.startActivity(intent);
    }
}
