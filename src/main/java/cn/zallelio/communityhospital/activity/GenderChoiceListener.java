/*
 * Single-choice dialog listener that stores the picked index as sexIndex, shows 男 for index 0 and
 * 女 for any other index, then dismisses the dialog.
 */
package cn.zallelio.communityhospital.activity;

import android.content.DialogInterface;

final class GenderChoiceListener implements DialogInterface.OnClickListener
{
   final RegistFinishActivity activity;

   GenderChoiceListener(RegistFinishActivity registfinishactivity)
   {
      activity = registfinishactivity;
   }

   public final void onClick(DialogInterface dialog, int which)
   {
       activity.sexIndex = which;
		if(activity.sexIndex==0) {
			activity.sexText.setText("男");
		}else {
			activity.sexText.setText("女");
		}
		dialog.dismiss();
		
   }
}
