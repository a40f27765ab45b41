/*
 * Handler bound to JibingdetailActivity whose handleMessage ignores every message: each what value
 * falls to the default branch and returns.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;

final class JibingdetailHandler extends Handler {
	final JibingdetailActivity activity;

	JibingdetailHandler(JibingdetailActivity paramJibingdetailActivity) {
		this.activity = paramJibingdetailActivity;
	}

	public final void handleMessage(Message paramMessage) {
		switch (paramMessage.what) {
		default:
			return;
		}
	}
}
