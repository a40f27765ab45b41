/*
 * Forwards each tap on the view it is attached to into MemAddActivity.submitMember, on the
 * activity given at construction.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class SaveClickListener implements View.OnClickListener {
	final MemAddActivity activity;

	SaveClickListener(MemAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.submitMember();
	}
}
