package cn.zallelio.communityhospital.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Shows or hides the unread dot of the "我的" tab when a push refresh arrives.
 */
final class NewMsgReceiver extends BroadcastReceiver {

	final TabMainActivity activity;

	NewMsgReceiver(TabMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		TabMainActivity.refreshNewMsgBadge();
	}
}
