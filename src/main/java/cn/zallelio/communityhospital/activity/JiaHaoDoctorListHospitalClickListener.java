/*
 * Click handler that delegates to showHospitalPop, passing the activity's hospitalRow view; it
 * keeps no state besides the activity reference.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

/**
 * Hospital filter button: opens the popup for hospitalRow.
 */
final class JiaHaoDoctorListHospitalClickListener implements View.OnClickListener {
    final JiaHaoDoctorListActivity activity;

    JiaHaoDoctorListHospitalClickListener(JiaHaoDoctorListActivity a) {
	activity = a;
    }

    @Override
    public final void onClick(View view) {
	activity.showHospitalPop(activity.hospitalRow);
    }
}
