/*
 * Sort button handler that asks JiaHaoDoctorListActivity to show its sort popup at sortRow; it
 * holds no state besides the activity.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class JiaHaoDoctorListSortClickListener implements View.OnClickListener {
    final JiaHaoDoctorListActivity activity;

    JiaHaoDoctorListSortClickListener(JiaHaoDoctorListActivity a) {
	activity = a;
    }

    @Override
    public final void onClick(View view) {
	activity.showSortPop(activity.sortRow);
    }
}
