/*
 * Runs on the UI thread for RadioCheckRunnable and opens the activity's pay dialog once a button
 * in the group is checked.
 */
package cn.zallelio.communityhospital.activity;

import android.widget.RadioGroup;

final class DialogShowRunnable
implements Runnable
{
    final RadioCheckRunnable parent;
    public void run() {
        // getCheckedRadioButtonId gives -1 when nothing is checked, and isShowing prevents a
        // second show.
        if (group.getCheckedRadioButtonId() > 0 && !parent.activity.payDialog.isShowing()) {
            parent.activity.payDialog.show();
        }
    }
    private final RadioGroup group;
    DialogShowRunnable(RadioCheckRunnable radiocheckrunnable, RadioGroup radiogroup) {
        parent = radiocheckrunnable;
        group = radiogroup;
    }
}
