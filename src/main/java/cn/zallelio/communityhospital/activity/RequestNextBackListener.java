/*
 * Back button listener for JiahaoRequestNext: a click finishes the activity.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class RequestNextBackListener implements View.OnClickListener {
	final JiahaoRequestNext activity;

	RequestNextBackListener(JiahaoRequestNext jiahaoRequestNext) {
		this.activity = jiahaoRequestNext;
	}

	public final void onClick(View paramView) {
		this.activity.finish();
	}
}
