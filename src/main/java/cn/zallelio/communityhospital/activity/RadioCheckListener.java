/*
 * Same selection logic as DoConfirmRadioListener but without the pay-dialog step. A positive
 * checked id clears the other group, re-checks this button and stores its tag string in
 * activity.extraInfo.
 */
package cn.zallelio.communityhospital.activity;

import android.widget.RadioGroup;

final class RadioCheckListener
implements RadioGroup.OnCheckedChangeListener
{
    final DoConfirmActivity activity;
    public void onCheckedChanged(RadioGroup radiogroup, int i) {
        // Clears report -1 and are ignored, so clearing this group leaves extraInfo unchanged.
        if (i > 0) {
            group.clearCheck();
            radiogroup.check(i);
            activity.extraInfo = (String)radiogroup.findViewById(i).getTag();
        }
    }
    private final RadioGroup group;
    RadioCheckListener(DoConfirmActivity activity, RadioGroup radiogroup) {
        this.activity = activity;
        group = radiogroup;
    }
}
