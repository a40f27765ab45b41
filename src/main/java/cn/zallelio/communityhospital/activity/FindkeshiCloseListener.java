/*
 * Click action that finishes FindkeshiActivity when its view is tapped, closing that screen.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class FindkeshiCloseListener implements View.OnClickListener {
	final FindkeshiActivity activity;

	FindkeshiCloseListener(FindkeshiActivity paramFindkeshiActivity) {
		this.activity = paramFindkeshiActivity;
	}

	@Override
	public final void onClick(View paramView) {
		this.activity.finish();
	}
}
