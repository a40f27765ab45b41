/*
 * Forwards each tap on the view it is attached to into MemEditActivity.saveMember, on the activity
 * given at construction.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class SaveClickListener2 implements View.OnClickListener {
	final MemEditActivity activity;

	SaveClickListener2(MemEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.saveMember();
	}
}
