/*
 * Applies a region choice. s becomes cityId2, which is sent with every list request; the empty
 * view left by an earlier empty result is cleared, and the list is refreshed.
 */
package cn.zallelio.communityhospital.activity;

final class JiaHaoDoctorListRegionCallback implements ResultCallback {
    final JiaHaoDoctorListActivity activity;

    JiaHaoDoctorListRegionCallback(JiaHaoDoctorListActivity a) {
	activity = a;
    }

    @Override
    public final void onResult(String s, String s1) {
	activity.cityId2 = s;
        activity.doctorList.setEmptyView(null);
        activity.doctorList.startRefresh();
    }
}
