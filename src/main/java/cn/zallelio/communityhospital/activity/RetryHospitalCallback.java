/*
 * Retries the hospital list after an empty code 4 reply. It requests the unit list for the stored
 * city_id with the activity's hospitalSearch value, again delivered to dataHandler.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.api.HospitalApi;
import cn.zallelio.communityhospital.callback.ClickCallback;

final class RetryHospitalCallback
  implements ClickCallback
{
  final DoctorListHandler2 handler;

  RetryHospitalCallback(DoctorListHandler2 paramDoctorListHandler2)
  {
    this.handler = paramDoctorListHandler2;
  }

  @Override
  public final void onFlishOnclik()
  {
    HospitalApi.requestUnitList(this.handler.activity.mContext, this.handler.activity.prefs.getValue("city_id"), this.handler.activity.dataHandler, this.handler.activity.hospitalSearch);
  }
}
