package cn.zallelio.communityhospital.activity;

import android.view.View;

/**
 * Click handler that finishes ZixunActivity.
 */
final class ZixunBackListener implements View.OnClickListener {

	final ZixunActivity activity;

	ZixunBackListener(final ZixunActivity act) {
		this.activity = act;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
