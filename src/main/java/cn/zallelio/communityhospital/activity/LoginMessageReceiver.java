/*
 * Listens for ACTION_REFRESH broadcasts and asks the hosting BaseFragmentActivity to show its
 * new-message dialog, passing along the optional msg_type extra.
 */
package cn.zallelio.communityhospital.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.zallelio.communityhospital.until.AppConfig;

class LoginMessageReceiver extends BroadcastReceiver {

	final BaseFragmentActivity activity;

	LoginMessageReceiver(BaseFragmentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if(intent.getAction().equals(AppConfig.ACTION_REFRESH)){
			// Falls back to an empty string when the intent has no msg_type extra.
			String msg_type = "";
			if(intent.hasExtra("msg_type")){
				msg_type = intent.getStringExtra("msg_type");
			}
			// The dialog is shown only when activityStatus is none of "pause", "stop" or
			// "destory".
			if(!activity.activityStatus.equals("pause")&&
				   !activity.activityStatus.equals("stop")&&
				   !activity.activityStatus.equals("destory")){
				activity.NewMsgDialogShowing(msg_type);
			}
		}
	}


}
