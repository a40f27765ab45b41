/*
 * Closes the add-member screen when back is tapped; no result is set, so the caller receives a
 * cancel.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class MemAddBackClickListener implements View.OnClickListener {
	final MemAddActivity activity;

	MemAddBackClickListener(MemAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
