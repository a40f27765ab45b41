package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Handler bound to JibinglistActivity whose handleMessage ignores every message: each what value
 * reaches the default branch and returns.
 */
final class JibinglistHandler extends Handler {
	final JibinglistActivity activity;

	JibinglistHandler(JibinglistActivity paramJibinglistActivity) {
		this.activity = paramJibinglistActivity;
	}

	public final void handleMessage(Message paramMessage) {
		switch (paramMessage.what) {
		default:
			return;
		}
	}
}
