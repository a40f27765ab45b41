/*
 * Click listener for XieYiActivity's back control; it finishes the activity, removing it from the
 * back stack.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class XieYiBackListener implements View.OnClickListener {

	final XieYiActivity activity;

	XieYiBackListener(final XieYiActivity act) {
		this.activity = act;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
