package cn.zallelio.communityhospital.activity;

/**
 * s becomes unitId2 and s1 is shown in hospitalLabel; the empty view from an earlier empty result
 * is cleared.
 */
final class JiaHaoDoctorListDepartmentCallback implements ResultCallback {
    final JiaHaoDoctorListActivity activity;

    JiaHaoDoctorListDepartmentCallback(JiaHaoDoctorListActivity a) {
	activity = a;
    }

    @Override
    public final void onResult(String s, String s1) {
	activity.unitId2 = s;
	activity.hospitalLabel.setText(s1);
        activity.doctorList.setEmptyView(null);
        activity.doctorList.startRefresh();
    }
}
