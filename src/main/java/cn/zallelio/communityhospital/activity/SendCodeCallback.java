/*
 * Confirm action for the failed verification-code dialog; it resends the SMS request with the
 * activity's type and phone, and the reply goes to the activity's handler.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.api.SmsApi;
import cn.zallelio.communityhospital.callback.ClickCallback;

final class SendCodeCallback implements ClickCallback {
	final VerifyCodeHandler handler;
	
	SendCodeCallback(VerifyCodeHandler verifyCodeHandler) { this.handler = verifyCodeHandler; }
	
	@Override
	public final void onFlishOnclik() {
		SmsApi.sendSms(this.handler.activity.activity, this.handler.activity.type, this.handler.activity.phone, this.handler.activity.handler);
	}
}
