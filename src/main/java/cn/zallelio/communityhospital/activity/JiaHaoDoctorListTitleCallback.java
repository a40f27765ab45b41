package cn.zallelio.communityhospital.activity;

/**
 * s becomes depId and s1 is shown in keShiLabel; the empty view from an earlier empty result
 * is cleared.
 */
final class JiaHaoDoctorListTitleCallback implements ResultCallback {
    final JiaHaoDoctorListActivity activity;

    JiaHaoDoctorListTitleCallback(JiaHaoDoctorListActivity a) {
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
