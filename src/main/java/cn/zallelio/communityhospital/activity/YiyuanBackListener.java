/*
 * Click listener for YiyuanActivity's back control; it finishes the activity, removing it from the
 * back stack.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class YiyuanBackListener implements View.OnClickListener {

	final YiyuanActivity activity;

	YiyuanBackListener(final YiyuanActivity act) {
		this.activity = act;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
