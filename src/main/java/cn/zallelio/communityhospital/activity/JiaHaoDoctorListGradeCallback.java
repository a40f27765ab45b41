package cn.zallelio.communityhospital.activity;

/**
 * s becomes depId and s1 is shown in keShiLabel, the same fields that
 * JiaHaoDoctorListTitleCallback sets.
 */
final class JiaHaoDoctorListGradeCallback implements ResultCallback {
    final JiaHaoDoctorListActivity activity;

    JiaHaoDoctorListGradeCallback(JiaHaoDoctorListActivity a) {
	activity = a;
    }

    @Override
    public final void onResult(String s, String s1) {
        activity.depId = s;
	activity.keShiLabel.setText(s1);
        activity.doctorList.setEmptyView(null);
        activity.doctorList.startRefresh();
    }
}
