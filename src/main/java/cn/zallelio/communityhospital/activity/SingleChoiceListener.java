/*
 * Stores the certificate type picked in a single-choice dialog, shows its label from certTypes,
 * and sets whether the sex and birth rows are visible.
 */
package cn.zallelio.communityhospital.activity;

import android.content.DialogInterface;
import android.view.View;

final class SingleChoiceListener implements DialogInterface.OnClickListener
{
   final RegistFinishActivity activity;

   SingleChoiceListener(RegistFinishActivity registfinishactivity)
   {
      activity = registfinishactivity;
   }

   public final void onClick(DialogInterface dialog, int which)
   {
       activity.certTypeText.setText(activity.certTypes[which]);
		activity.certTypeIndex = which;
		// Index 0 hides both rows; any other index shows them again.
		if(activity.certTypeIndex==0) {
			activity.sexLayout.setVisibility(View.GONE);
			activity.birthLayout.setVisibility(View.GONE);
		}else {
		activity.sexLayout.setVisibility(View.VISIBLE);
		activity.birthLayout.setVisibility(View.VISIBLE);
		}
		dialog.dismiss();
      
   }
}
