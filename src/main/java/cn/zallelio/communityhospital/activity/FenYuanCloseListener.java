/*
 * Click action that finishes FenYuanActivity, closing the screen when the view it is set on is
 * tapped.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class FenYuanCloseListener implements View.OnClickListener {
	final FenYuanActivity activity;

	FenYuanCloseListener(FenYuanActivity paramFenYuanActivity) {
		this.activity = paramFenYuanActivity;
	}

	@Override
	public final void onClick(View paramView) {
		this.activity.finish();
	}
}
