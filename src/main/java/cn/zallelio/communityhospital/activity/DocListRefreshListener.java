/*
 * Turns pull-to-refresh and load-more gestures into doctor-list requests that use the activity's
 * current filters, sort order and search key; the replies reach the activity's handler.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.api.DoctorApi;
import cn.zallelio.communityhospital.listview.PullRefreshListener;

final class DocListRefreshListener implements PullRefreshListener {
    final SirenDocListActivity activity;

    DocListRefreshListener(SirenDocListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        // Refresh always starts again from page 1, which drops any earlier load-more progress.
        activity.page = 1;
        DoctorApi.requestVipDoctorList(activity.activity,
                1, activity.unitId4, activity.depId, activity.cityId4,
                activity.sortType, activity.searchKey, String.valueOf(activity.page),
                activity.handler);
    }

    @Override
    public final void onLoadMore() {
        // page is raised before the request is sent; DocListHandler lowers it again if that page
        // fails.
        activity.page++;
        DoctorApi.requestVipDoctorList(activity.activity,
                2, activity.unitId4, activity.depId, activity.cityId4,
                activity.sortType, activity.searchKey, String.valueOf(activity.page),
                activity.handler);
    }
}
