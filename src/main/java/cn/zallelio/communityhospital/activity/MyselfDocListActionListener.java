package cn.zallelio.communityhospital.activity;

import android.content.Intent;

import cn.zallelio.communityhospital.adapter.ConfirmCancelCallback;

/**
 * Confirm opens the recharge screen for curChatDoc. Cancel goes straight to chat.
 */
final class MyselfDocListActionListener implements ConfirmCancelCallback {
	final MyselfDocListActivity activity;

	MyselfDocListActionListener(MyselfDocListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onConfirm() {
		Intent intent = new Intent(activity.activity, RechargeMyselfDocAcyivity.class);
		// Sends whatever curChatDoc holds at the moment of the click.
		intent.putExtra("item", activity.curChatDoc);
		activity.startActivity(intent);
	}

	@Override
	public final void onCancel() {
		activity.startChat();
	}
}
