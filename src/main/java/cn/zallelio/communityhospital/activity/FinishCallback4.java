/*
 * Cancel action for the failed doctor-info dialog; it finishes the RechargeMyselfDocAcyivity
 * reached through the RechargeDocInfoHandler it holds.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.callback.ClickCallback;

final class FinishCallback4 implements ClickCallback
{
   final RechargeDocInfoHandler handler;

   FinishCallback4(RechargeDocInfoHandler rechargedocinfohandler)
   {
      handler = rechargedocinfohandler;
   }

   public final void onFlishOnclik()
   {
	   this.handler.activity.finish();
   }
}
