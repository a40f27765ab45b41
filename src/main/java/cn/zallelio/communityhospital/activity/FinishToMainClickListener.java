/*
 * Forwards a click on its view to SuccessActivity.finishtomain and does no other work.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class FinishToMainClickListener implements View.OnClickListener {
    final SuccessActivity activity;

    FinishToMainClickListener(SuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View arg0) {
        activity.finishtomain();
    }
}
