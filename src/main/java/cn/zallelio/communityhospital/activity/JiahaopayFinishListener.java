/*
 * Click listener that closes JiahaopayActivity from whichever view it is attached to, without
 * setting a result.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class JiahaopayFinishListener implements View.OnClickListener {
	final JiahaopayActivity activity;

	JiahaopayFinishListener(final JiahaopayActivity paramJiahaopayActivity) {
		this.activity = paramJiahaopayActivity;
	}

	public final void onClick(final View paramView) {
		this.activity.finish();
	}
}
