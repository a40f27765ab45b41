/*
 * Click listener that closes the doctor search list by finishing its activity.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class SearchDoctorBackClickListener implements View.OnClickListener {

	final SearchDoctorListActivity activity;

	SearchDoctorBackClickListener(SearchDoctorListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
