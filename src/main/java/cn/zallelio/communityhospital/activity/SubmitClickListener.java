/*
 * Click listener that asks its RegistFinishActivity to open the certificate type dialog through
 * showCertTypeDialog.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class SubmitClickListener implements View.OnClickListener
{
   final RegistFinishActivity activity;

   SubmitClickListener(RegistFinishActivity registfinishactivity)
   {
      activity = registfinishactivity;
   }

   public final void onClick(View view)
   {
      activity.showCertTypeDialog();
   }
}
