/*
 * Click listener for ZixunDocListActivity's hospital filter row; the anchor row passed to
 * showHospitalPop is read from the activity at click time, not stored here.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

/**
 * Opens the hospital popup anchored at hospitalRow.
 */
final class HospitalPopClickListener2 implements View.OnClickListener {
  final ZixunDocListActivity activity;

  HospitalPopClickListener2(ZixunDocListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.showHospitalPop(activity.hospitalRow);
  }
}
