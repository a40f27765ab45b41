package cn.zallelio.communityhospital.activity;

/**
 * s becomes typeFlag, which is sent with every list request; s1 is shown in sortLabel.
 */
final class JiaHaoDoctorListSortCallback implements ResultCallback {
    final JiaHaoDoctorListActivity activity;

    JiaHaoDoctorListSortCallback(JiaHaoDoctorListActivity a) {
	activity = a;
    }

    @Override
    public final void onResult(String s, String s1) {
        activity.typeFlag = s;
	activity.sortLabel.setText(s1);
        activity.doctorList.setEmptyView(null);
        activity.doctorList.startRefresh();
    }
}
