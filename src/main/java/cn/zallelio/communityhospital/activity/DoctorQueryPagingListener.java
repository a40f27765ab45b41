/*
 * Pages the doctor list through DoctorApi.requestDoctorList with the activity's current filters
 * and handler, passing 1 for a pull to refresh and 2 for a load-more.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.api.DoctorApi;
import cn.zallelio.communityhospital.listview.PullRefreshListener;

final class DoctorQueryPagingListener implements PullRefreshListener {

	final SearchDoctorListActivity activity;

	DoctorQueryPagingListener(SearchDoctorListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.page = 1;
		DoctorApi.requestDoctorList(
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
		// Incremented before the request is built, so the page string sent is the new one; a
		// failed load-more reply rolls it back.
		activity.page++;
		DoctorApi.requestDoctorList(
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
