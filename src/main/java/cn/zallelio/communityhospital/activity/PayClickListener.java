/*
 * Click listener that asks its RechargeMyselfDocAcyivity to show the recharge dialog through
 * showRechargeDialog.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class PayClickListener implements View.OnClickListener
{
   final RechargeMyselfDocAcyivity activity;

   PayClickListener(RechargeMyselfDocAcyivity rechargemyselfdocactivity)
   {
      activity = rechargemyselfdocactivity;
   }

   public final void onClick(View view)
   {
       activity.showRechargeDialog();
      
   }
}
