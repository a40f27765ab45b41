/*
 * Handler bound to JibinglistnextActivity whose handleMessage ignores every message: each what
 * value reaches the default branch and returns.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;

final class JibinglistnextHandler extends Handler {
	final JibinglistnextActivity activity;

	JibinglistnextHandler(JibinglistnextActivity paramJibinglistnextActivity) {
		this.activity = paramJibinglistnextActivity;
	}

	public final void handleMessage(Message paramMessage) {
		switch (paramMessage.what) {
		default:
			return;
		}
	}
}
