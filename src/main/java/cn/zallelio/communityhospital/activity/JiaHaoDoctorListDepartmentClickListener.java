/*
 * Department button handler that chooses which department popup to show at keShiRow. It shows
 * showKeShiPop2 when unitId2 is empty or "0", and showKeShiPop3 otherwise.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

import cn.zallelio.communityhospital.until.StringUtils;

final class JiaHaoDoctorListDepartmentClickListener implements View.OnClickListener {
    final JiaHaoDoctorListActivity activity;

    JiaHaoDoctorListDepartmentClickListener(JiaHaoDoctorListActivity a) {
	activity = a;
    }

    @Override
    public final void onClick(View view) {
	if (StringUtils.isEmpty(activity.unitId2) || activity.unitId2.equals("0"))
	    activity.showKeShiPop2(activity.keShiRow);
	else
	    activity.showKeShiPop3(activity.keShiRow);
    }
}
