/*
 * Retry action for ZixunReplyHandler's submit-failure dialog: resubmits the question through the
 * activity's submitWithoutTitle.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.callback.ClickCallback;

final class RetrySubmitListener implements ClickCallback {
	final ZixunReplyHandler handler;

	RetrySubmitListener(ZixunReplyHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onFlishOnclik() {
		handler.activity.submitWithoutTitle();
	}
}
