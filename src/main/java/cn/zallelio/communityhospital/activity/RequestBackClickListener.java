/*
 * Back button listener for JiahaoRequesActivity: a click finishes the activity.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class RequestBackClickListener implements View.OnClickListener {
	final JiahaoRequesActivity activity;

	RequestBackClickListener(JiahaoRequesActivity jiahaoRequesActivity) {
		this.activity = jiahaoRequesActivity;
	}

	public final void onClick(View paramView) {
		this.activity.finish();
	}
}
