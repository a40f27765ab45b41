/*
 * Click handler that finishes the HospitalListActivity it was built with, closing the hospital
 * list screen.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class HospitalListBackClickListener implements View.OnClickListener {
//返回点击监听器
	final HospitalListActivity activity;
	HospitalListBackClickListener(HospitalListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
