/*
 * Cancel action for the failed verification-code dialog; it finishes the RegistOneActivity reached
 * through the VerifyCodeHandler it holds.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.callback.ClickCallback;

final class CloseOnRetryCallback implements ClickCallback {
	final VerifyCodeHandler handler;
	
	CloseOnRetryCallback(VerifyCodeHandler verifyCodeHandler) {  this.handler = verifyCodeHandler; }
	
	@Override
	public final void onFlishOnclik() {
		this.handler.activity.finish();
	 }
}
