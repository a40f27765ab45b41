/*
 * Closes the doctor list screen by finishing its activity when the attached view is clicked.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class BackClickListener
  implements View.OnClickListener
{
  final DoctorListActivity activity;

  BackClickListener(DoctorListActivity paramDoctorListActivity)
  {
    this.activity = paramDoctorListActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.finish();
  }
}
