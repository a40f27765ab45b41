/*
 * Back button handler for the doctor list screen: a tap finishes that activity, returning to
 * whatever screen launched it.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class DoctorListBackClickListener implements View.OnClickListener {
final SaixuanDoctorListActivity activity;

DoctorListBackClickListener(SaixuanDoctorListActivity saixuandoctorlistactivity) {
    super();
    activity = saixuandoctorlistactivity;
    
}

public final void onClick(View view) {
    activity.finish();
}
}
