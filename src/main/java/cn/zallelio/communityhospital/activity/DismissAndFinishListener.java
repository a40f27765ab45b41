/*
 * Click listener that closes the RechargeMyselfDocAcyivity screen after dismissing its pay dialog
 * and its general dialog.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class DismissAndFinishListener implements View.OnClickListener
{
   final RechargeMyselfDocAcyivity activity;

   DismissAndFinishListener(RechargeMyselfDocAcyivity rechargemyselfdocactivity)
   {
      activity = rechargemyselfdocactivity;
   }
                                                                                 
   public final void onClick(View view)
   {
       // Either dialog may still be null if it was never created, so each one is checked before
       // dismiss.
       if (activity.payDialog != null) {
		  activity.payDialog.dismiss();
		}

		if (activity.dialog != null) {
		  activity.dialog.dismiss();
		}

		activity.finish();
      
   }
}
