/*
 * Click handler for a back control that closes the ApealActivity it was built with by calling
 * finish on it.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class ApealBackClickListener implements View.OnClickListener {

	final ApealActivity activity;
	ApealBackClickListener(ApealActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
