/*
 * Confirm callback used by ZixunReplyHandler's load-failure dialog; it keeps the handler, but its
 * click method runs no code.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.callback.ClickCallback;

final class EmptyRetryListener implements ClickCallback {
	final ZixunReplyHandler handler;

	EmptyRetryListener(ZixunReplyHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onFlishOnclik() {
	}
}
