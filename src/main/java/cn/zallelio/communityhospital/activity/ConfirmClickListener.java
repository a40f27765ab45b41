/*
 * Each click asks the RegistFinishActivity it holds to open its birth date dialog through
 * showBirthDialog.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener
{
   final RegistFinishActivity activity;

   ConfirmClickListener(RegistFinishActivity registfinishactivity)
   {
      activity = registfinishactivity;
   }

   public final void onClick(View view)
   {
      activity.showBirthDialog();
   }
}
