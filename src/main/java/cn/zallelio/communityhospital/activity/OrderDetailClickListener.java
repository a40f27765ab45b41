/*
 * Opens OrderdetailActivity for the appointment shown on OrderPageActivity, passing yuYueItem as
 * the item extra.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;

final class OrderDetailClickListener
    implements android.view.View.OnClickListener
{

    final OrderPageActivity activity;

    OrderDetailClickListener(OrderPageActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent(activity.mContext, OrderdetailActivity.class);
        intent.putExtra("item", this.activity.yuYueItem);
        activity.startActivity(intent);
    }
}
