/*
 * Search-button listener: a non-empty typed keyword is stored on the activity and the list
 * refreshed with it; an empty field does nothing.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

import cn.zallelio.communityhospital.until.StringUtils;

final class SearchDoctorClickListener2 implements View.OnClickListener {

	final SearchDoctorListActivity activity;

	SearchDoctorClickListener2(SearchDoctorListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String keyword = activity.searchInput.getText().toString();
		if (!StringUtils.isEmpty(keyword)) {
			activity.keyword3 = keyword;
			// The empty view is dropped before loading; SearchDoctorHandler sets it again only
			// when the new search finds no doctors.
			activity.listView.setEmptyView(null);
			activity.listView.startRefresh();
		}
	}
}
