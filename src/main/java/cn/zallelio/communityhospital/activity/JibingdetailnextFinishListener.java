/*
 * Click listener that closes JibingdetailnextActivity from whichever view it is attached to,
 * without setting a result.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class JibingdetailnextFinishListener implements View.OnClickListener {
	final JibingdetailnextActivity activity;

	JibingdetailnextFinishListener(JibingdetailnextActivity paramJibingdetailnextActivity) {
		this.activity = paramJibingdetailnextActivity;
	}

	public final void onClick(View paramView) {
		this.activity.finish();
	}
}
