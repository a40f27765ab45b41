/*
 * Click listener that closes JibingActivity from whichever view it is attached to, without setting
 * a result.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class JibingFinishListener implements View.OnClickListener {
	final JibingActivity activity;

	JibingFinishListener(JibingActivity paramJibingActivity) {
		this.activity = paramJibingActivity;
	}

	public final void onClick(View paramView) {
		this.activity.finish();
	}
}
