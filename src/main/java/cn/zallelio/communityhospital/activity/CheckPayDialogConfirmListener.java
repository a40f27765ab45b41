package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.api.SmsApi;
import cn.zallelio.communityhospital.callback.ClickCallback;

/**
 * Retry action of the code-failure dialog: asks for the code again for the same phone.
 */
final class CheckPayDialogConfirmListener implements ClickCallback {
	final CheckPayHandler handler;

	CheckPayDialogConfirmListener(CheckPayHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onFlishOnclik() {
		SmsApi.sendSms(handler.activity.context, handler.activity.type, handler.activity.phone,
				handler.activity.handler);
	}
}
