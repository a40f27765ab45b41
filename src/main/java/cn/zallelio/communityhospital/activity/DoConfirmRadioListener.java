/*
 * Keeps two radio groups exclusive on the confirm screen. A selection in the listened group clears
 * the other group and copies the chosen button's tag into extraInfo. Every change, including a
 * clear, then calls DoConfirmActivity.dismissPayDialog with subGroup.
 */
package cn.zallelio.communityhospital.activity;

import android.widget.RadioGroup;

final class DoConfirmRadioListener implements RadioGroup.OnCheckedChangeListener
{
    final DoConfirmActivity activity;
    private final RadioGroup group;
    private final RadioGroup subGroup;

    DoConfirmRadioListener(DoConfirmActivity doconfirmactivity, RadioGroup radiogroup, RadioGroup radiogroup1)
    {
        super();
        this.activity = doconfirmactivity;
        group = radiogroup;
        subGroup = radiogroup1;
    }

    public final void onCheckedChanged(RadioGroup radiogroup, int i)
    {
        // Clearing a group reports id -1, so only a real selection is copied. check(i) re-applies
        // the selection in case clearing group also cleared it.
        if (i > 0)
        {
        	group.clearCheck();
            radiogroup.check(i);
            activity.extraInfo = (String)radiogroup.findViewById(i).getTag();
        }
        DoConfirmActivity.dismissPayDialog(activity, subGroup);
    }
}
