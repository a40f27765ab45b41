/*
 * Click listener that finishes DoConfirmActivity, closing the confirmation screen.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class DoConfirmFinishListener implements View.OnClickListener
{
    final DoConfirmActivity activity;

    DoConfirmFinishListener(DoConfirmActivity doconfirmactivity)
    {
        this.activity = doconfirmactivity;
    }

    public final void onClick(View view)
    {
        activity.finish();
    }
}
