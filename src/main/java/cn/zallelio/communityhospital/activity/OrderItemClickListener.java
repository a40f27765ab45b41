/*
 * Opens JiahaoOrderdetailActivity for a tapped order. The order is passed as the "item" extra, and
 * the screen is started for a result with request code 2000.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class OrderItemClickListener
  implements AdapterView.OnItemClickListener
{
  OrderItemClickListener(MyJiahaoOrderActivity jIn)
  {
    this.activity = jIn;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // Position 0 has no order, and later rows are shifted by one, so row 3 opens orderItems
    // element 2.
    if (position != 0)
    {
      Intent intent = new Intent(activity.self, JiahaoOrderdetailActivity.class);
      intent.putExtra("item", activity.orderItems.get(position - 1));
      activity.startActivityForResult(intent, 2000);
    }
  }

  final MyJiahaoOrderActivity activity;
}
