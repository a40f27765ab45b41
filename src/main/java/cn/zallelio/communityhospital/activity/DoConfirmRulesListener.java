/*
 * Opens WebSame2Activity on the booking-rules web page, with a fixed address ending in the
 * activity's unitId and a fixed title extra.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;

final class DoConfirmRulesListener implements View.OnClickListener
{
    final DoConfirmActivity activity;

    DoConfirmRulesListener(DoConfirmActivity doconfirmactivity)
    {
        this.activity = doconfirmactivity;
    }

    public final void onClick(View view)
    {
        // unitId is appended directly after unit_id=, so it must already be a valid query value.
        String url = (new StringBuilder("http://wap.clinic.example/index.php?c=scan&a=index&code=dPhS3aD5q4R0%2BFLdoPmrhMG1v.hgq2fGEwwLQa4gKCsrA2xa6WAPEw%3D%3D&unit_id=")).append(activity.unitId).toString();
        Intent intent = new Intent(activity.self, WebSame2Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "预约规则");
        activity.startActivity(intent);
    }
}
