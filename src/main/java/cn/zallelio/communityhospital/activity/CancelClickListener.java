/*
 * Each click asks the RegistFinishActivity it holds to open its sex selection dialog through
 * showSexDialog.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class CancelClickListener implements View.OnClickListener
{
   final RegistFinishActivity activity;

   CancelClickListener(RegistFinishActivity registfinishactivity)
   {
      activity = registfinishactivity;
   }

   public final void onClick(View view)
   {
      activity.showSexDialog();
   }
}
