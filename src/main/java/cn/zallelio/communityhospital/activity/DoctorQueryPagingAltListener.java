/*
 * Pages the VIP doctor list through DoctorApi.requestVipDoctorList with the activity's current
 * filters and handler, passing 1 for a pull to refresh and 2 for a load-more.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.api.DoctorApi;
import cn.zallelio.communityhospital.listview.PullRefreshListener;

final class DoctorQueryPagingAltListener implements PullRefreshListener {

	final SearchDoctorListActivity activity;

	DoctorQueryPagingAltListener(SearchDoctorListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		// Resetting to 1 makes every later load-more count up from the first page of the current
		// filters and keyword.
		activity.page = 1;
		DoctorApi.requestVipDoctorList(
				activity.activity,
				1,
				activity.unitId3,
				activity.depId,
				activity.cityId3,
				activity.sortOrder2,
				activity.keyword3,
				String.valueOf(activity.page),
				activity.handler
		);
	}

	@Override
	public void onLoadMore() {
		activity.page++;
		DoctorApi.requestVipDoctorList(
				activity.activity,
				2,
				activity.unitId3,
				activity.depId,
				activity.cityId3,
				activity.sortOrder2,
				activity.keyword3,
				String.valueOf(activity.page),
				activity.handler
		);
	}
}
