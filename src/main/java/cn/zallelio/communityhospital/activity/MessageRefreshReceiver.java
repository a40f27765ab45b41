package cn.zallelio.communityhospital.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.zallelio.communityhospital.until.AppConfig;

/**
 * BaseActivity's side of the refresh broadcast: offers the new message of the broadcast's
 * msg_type while the screen is in front.
 */
final class MessageRefreshReceiver extends BroadcastReceiver {

	final BaseActivity activity;

	MessageRefreshReceiver(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(AppConfig.ACTION_REFRESH) && intent.hasExtra("msg_type")
				&& activity.activityStatus.equals("oncreate")) {
			activity.NewMsgDialogShowing(intent.getStringExtra("msg_type"));
		}
	}
}
