/*
 * Back button listener for JiahaoQurenActivity: a click finishes the activity.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class QurenBackClickListener implements View.OnClickListener {
	final JiahaoQurenActivity activity;

	QurenBackClickListener(JiahaoQurenActivity jiahaoQurenActivity) {
		this.activity = jiahaoQurenActivity;
	}

	public final void onClick(View paramView) {
		this.activity.finish();
	}
}
