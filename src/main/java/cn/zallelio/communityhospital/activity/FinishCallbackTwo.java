/*
 * Closes the doctor filter screen. DoctorListHandler2 passes it as the second callback of the
 * dialog shown when a code 4 hospital reply is empty.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.callback.ClickCallback;

final class FinishCallbackTwo
  implements ClickCallback
{
  final DoctorListHandler2 handler;

  FinishCallbackTwo(DoctorListHandler2 paramDoctorListHandler2)
  {
    this.handler = paramDoctorListHandler2;
  }

  @Override
  public final void onFlishOnclik()
  {
    this.handler.activity.finish();
  }
}
