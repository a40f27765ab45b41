/*
 * Click listener for XiangQingActivity's back control; it finishes the activity, removing it from
 * the back stack.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class XiangQingBackListener implements View.OnClickListener {

	final XiangQingActivity activity;

	XiangQingBackListener(final XiangQingActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
