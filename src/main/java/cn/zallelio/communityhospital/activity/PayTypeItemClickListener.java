package cn.zallelio.communityhospital.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Moves the pay-type mark: it clears the previous index, marks the tapped one, then records it in
 * cur_pay.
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
        // The order matters here. cur_pay still holds the old index, so assigning it first would
        // clear the newly chosen item.
        OrderdPayActivity.selectPayType(this.orderdPayActivity, orderdPayActivity.cur_pay, false);
        OrderdPayActivity.selectPayType(this.orderdPayActivity, position, true);
        orderdPayActivity.cur_pay = position;
        // the selected item's text is looked up but not used
        orderdPayActivity.listData.get(position).get("text");
    }
}
