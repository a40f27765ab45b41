/*
 * Confirm action for the failed doctor-info dialog. It sends the doctor detail request again with
 * the activity's unitId, depId and doctorId, and the reply goes to detailHandler.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.api.DoctorDetailApi;
import cn.zallelio.communityhospital.callback.ClickCallback;

final class RetryDoctorInfoCallback implements ClickCallback
{
   final RechargeDocInfoHandler handler;

   RetryDoctorInfoCallback(RechargeDocInfoHandler rechargedocinfohandler)
   {
      handler = rechargedocinfohandler;
   }

   public final void onFlishOnclik()
   {
      DoctorDetailApi.requestDoctorMain(this.handler.activity.self, this.handler.activity.unitId, this.handler.activity.depId, this.handler.activity.doctorId, true, this.handler.activity.detailHandler);
      
   }
}
