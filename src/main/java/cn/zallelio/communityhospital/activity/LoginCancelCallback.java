/*
 * Cancel action of LoginHandler's failed-login dialog. It closes the login screen through the
 * handler's activity.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.callback.ClickCallback;

/**
 * 回调-取消
 * 
 */
final class LoginCancelCallback implements ClickCallback {
	final LoginHandler handler;

	LoginCancelCallback(LoginHandler handler) {
		this.handler = handler;
	}

	public final void onFlishOnclik() {
		handler.activity.finish();
	}
}
