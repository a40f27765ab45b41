/*
 * Back button handler of the nearby-search screen. It finishes the activity.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class NearBackClickListener implements View.OnClickListener {
	final NearActivity activity;

	NearBackClickListener(NearActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.finish();
	}
}
