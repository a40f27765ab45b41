/*
 * Click listener that finishes the set-password activity, returning to the screen below it.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class SetPassBackClickListener implements View.OnClickListener {

	final SetPassActivity activity;

	SetPassBackClickListener(SetPassActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
