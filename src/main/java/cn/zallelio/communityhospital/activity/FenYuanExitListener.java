/*
 * Click action that finishes FenYuan_Activity when the view it is attached to is tapped.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class FenYuanExitListener implements View.OnClickListener {
	final FenYuan_Activity activity;

	FenYuanExitListener(FenYuan_Activity paramFenYuan_Activity) {
		this.activity = paramFenYuan_Activity;
	}

	@Override
	public final void onClick(View paramView) {
		this.activity.finish();
	}
}
