/*
 * On click, opens the hospital filter popup through showHospitalPop, passing the activity's
 * hospitalRow view.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class HospitalPopClickListener implements View.OnClickListener {
    final SirenDocListActivity activity;

    HospitalPopClickListener(SirenDocListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.showHospitalPop(activity.hospitalRow);
    }
}
