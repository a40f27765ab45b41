/*
 * Back button handler of the notice detail screen. It finishes the activity and returns to the
 * previous screen.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class NoticeBackClickListener implements View.OnClickListener {
	final NoticeActivity activity;

	NoticeBackClickListener(NoticeActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.finish();
	}
}
