/*
 * Back button listener for JiahaoMainActivity: a click finishes the activity.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class MainBackClickListener implements View.OnClickListener {
	final JiahaoMainActivity activity;

	MainBackClickListener(JiahaoMainActivity jiahaoMainActivity) {
		this.activity = jiahaoMainActivity;
	}

	public final void onClick(View paramView) {
		this.activity.finish();
	}
}
