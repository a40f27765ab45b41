/*
 * Opens the visit notes web page for the order shown on OrderPageActivity in WebSame2Activity,
 * with a fixed title.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;

final class ScanWebClickListener
    implements android.view.View.OnClickListener
{

    final OrderPageActivity activity;

    ScanWebClickListener(OrderPageActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        // The appointment's unit id is appended at the end of the query, so a unit_id of 12 ends
        // the URL with unit_id=12.
        String str = "http://wap.clinic-portal.example/index.php?c=scan&a=index&code=SCAN_CODE_PLACEHOLDER&type=1&unit_id=" + this.activity.yuYueItem.getUnit_id();
        Intent intent = new Intent(activity.mContext, WebSame2Activity.class);
        intent.putExtra("url", str);
        intent.putExtra("title", "就诊须知");
        this.activity.startActivity(intent);
    }
}
