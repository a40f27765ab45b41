/*
 * Opens WaitDoListActivity on click without finishing SuccessActivity, so back returns to it.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;

final class WaitDoClickListener implements View.OnClickListener {
    final SuccessActivity activity;

    WaitDoClickListener(SuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View arg0) {
        // 待办事宜
        Intent intent = new Intent(activity.activity, WaitDoListActivity.class);
        activity.startActivity(intent);
    }
}
