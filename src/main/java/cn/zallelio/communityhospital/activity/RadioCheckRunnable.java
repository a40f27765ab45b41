/*
 * Hands the pay-dialog check to a DialogShowRunnable through runOnUiThread, so the group is read
 * and the dialog shown on the UI thread.
 */
package cn.zallelio.communityhospital.activity;

import android.widget.RadioGroup;

final class RadioCheckRunnable
implements Runnable
{
    final DoConfirmActivity activity;
    public void run() {
        activity.runOnUiThread(new DialogShowRunnable(this, group));
    }
    private final RadioGroup group;
    RadioCheckRunnable(DoConfirmActivity activity, RadioGroup radiogroup) {
        this.activity = activity;
        group = radiogroup;
    }
}
