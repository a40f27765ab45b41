/*
 * Click handler that finishes the HospitaljieshaoActivity it was built with, closing the hospital
 * introduction screen.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class HospitalInfoBackClickListener implements View.OnClickListener {

	final HospitaljieshaoActivity activity;
	HospitalInfoBackClickListener(HospitaljieshaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
