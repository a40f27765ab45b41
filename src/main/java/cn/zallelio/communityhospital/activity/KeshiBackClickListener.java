/*
 * Closes Keshi_Activity when its back control is clicked, by calling finish on the activity the
 * listener was built with.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

/**
 * 点击事件-返回
 * 
 */
final class KeshiBackClickListener implements View.OnClickListener {
	final Keshi_Activity activity;

	/**
	 * 
	 * @param activity 监听器控制的activity
	 */
	KeshiBackClickListener(Keshi_Activity activity) {
		this.activity = activity;
	}

	public final void onClick(View paramAnonymousView) {
		activity.finish();
	}
}
