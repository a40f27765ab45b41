/*
 * Connects the doctor list's pull gestures to DoctorApi2. Refresh resets pageNo to 1 and requests
 * with 1. Load-more increments pageNo first and requests with 2, the same numbers
 * JiaHaoDoctorListHandler uses for replacing and for appending. Both send the current filters
 * unitId2, depId, cityId2, typeFlag and keyword2, so a filter changed before a refresh applies to
 * all later pages.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.api.DoctorApi2;
import cn.zallelio.communityhospital.listview.PullRefreshListener;

final class JiaHaoDoctorListLoadListener implements PullRefreshListener {

    JiaHaoDoctorListLoadListener(JiaHaoDoctorListActivity listActivity) {
	activity = listActivity;
    }

    @Override
    public final void onRefresh() {
	activity.pageNo = 1;
	DoctorApi2.requestDoctorList(activity.context, 1, activity.unitId2, activity.depId, 
                                     activity.cityId2, activity.typeFlag, 
                                     activity.keyword2, String.valueOf(activity.pageNo), 
                                     activity.handler);
    }

    @Override
    public final void onLoadMore() {
	 activity.pageNo++;
	 DoctorApi2.requestDoctorList(activity.context, 2, activity.unitId2, activity.depId,
                                      activity.cityId2, activity.typeFlag, activity.keyword2, 
                                      String.valueOf(activity.pageNo), activity.handler);
    }

    final JiaHaoDoctorListActivity activity;
}
