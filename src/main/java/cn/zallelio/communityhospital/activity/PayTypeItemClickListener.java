package cn.zallelio.communityhospital.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Moves the pay-type mark: it clears the previous index, marks the tapped one, then records it in
 * count.
 */
final class PayTypeItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final OrderdPayActivity orderdPayActivity;

    PayTypeItemClickListener(OrderdPayActivity orderdPayActivity)
    {
        this.orderdPayActivity = orderdPayActivity;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The order matters here. count still holds the old index, so assigning it first would
        // clear the newly chosen item.
        OrderdPayActivity.access$1400(this.orderdPayActivity, orderdPayActivity.count, false);
        OrderdPayActivity.access$1400(this.orderdPayActivity, position, true);
        orderdPayActivity.count = position;
        // the selected item's text is looked up but not used
        orderdPayActivity.payItems.get(position).get("text");
    }
}
