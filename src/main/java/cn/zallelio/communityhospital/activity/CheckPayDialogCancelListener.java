package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.callback.ClickCallback;

/**
 * Cancel action of the code-failure dialog: closes the phone screen.
 */
final class CheckPayDialogCancelListener implements ClickCallback {
	final CheckPayHandler handler;

	CheckPayDialogCancelListener(CheckPayHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onFlishOnclik() {
		handler.activity.finish();
	}
}
