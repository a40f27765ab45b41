/*
 * Pages the doctor list through DoctorApi2.requestDoctorList with the activity's unit, department,
 * city, sort and keyword filters and its handler, passing 1 for a refresh from page 1 and 2 for a
 * load-more.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.api.DoctorApi2;
import cn.zallelio.communityhospital.listview.PullRefreshListener;

final class DoctorPagingListener implements PullRefreshListener {

	final SearchDoctorListActivity activity;

	DoctorPagingListener(SearchDoctorListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.page = 1;
		DoctorApi2.requestDoctorList(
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
		// Raised before sending; SearchDoctorHandler lowers it again when a load-more reply fails,
		// so the next try asks for the same page.
		activity.page++;
		DoctorApi2.requestDoctorList(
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
