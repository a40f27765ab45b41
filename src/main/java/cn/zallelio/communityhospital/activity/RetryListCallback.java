/*
 * Retries the area and hospital load after an empty code 1 reply by calling the activity's
 * loadHospitals again.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.callback.ClickCallback;

final class RetryListCallback
  implements ClickCallback
{
  final DoctorListHandler2 handler;

  RetryListCallback(DoctorListHandler2 paramDoctorListHandler2)
  {
    this.handler = paramDoctorListHandler2;
  }

  @Override
  public final void onFlishOnclik()
  {
    this.handler.activity.loadHospitals();
  }
}
