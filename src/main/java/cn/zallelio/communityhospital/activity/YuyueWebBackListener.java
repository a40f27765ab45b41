package cn.zallelio.communityhospital.activity;

import android.view.View;

/**
 * Click handler that finishes YuyueWebSameActivity.
 */
final class YuyueWebBackListener implements View.OnClickListener {

	final YuyueWebSameActivity activity;

	YuyueWebBackListener(final YuyueWebSameActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
