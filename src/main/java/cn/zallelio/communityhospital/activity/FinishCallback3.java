/*
 * Closes the doctor filter screen. DoctorListHandler2 passes it as the second callback of the
 * dialog shown when code 1 fails.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.callback.ClickCallback;

final class FinishCallback3
  implements ClickCallback
{
  final DoctorListHandler2 handler;

  FinishCallback3(DoctorListHandler2 paramDoctorListHandler2)
  {
    this.handler = paramDoctorListHandler2;
  }

  @Override
  public final void onFlishOnclik()
  {
    this.handler.activity.finish();
  }
}
