package com.baidu.push.example;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.zallelio.communityhospital.activity.TabMainActivity;
import cn.zallelio.communityhospital.data.PushItem;
import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.PrefsHelper;

import com.baidu.android.pushservice.PushConstants;
import com.google.gson.GsonBuilder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's side of the push service. The ids of a bind are kept for MoreActivity, which sends
 * them when push is turned off. A message ("type" ask, sch, mine or health, "doc_id", "msg_id") is
 * counted under its type and "allstatus", the screens refresh their dots and the open chats their
 * messages. A tap on a message's notification opens the 我的 tab.
 */
public class PushReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String content = intent.getStringExtra(PushConstants.EXTRA_CONTENT);
		if (PushConstants.ACTION_BIND.equals(intent.getAction())) {
			PushItem ids = new GsonBuilder().create().fromJson(content, PushItem.class);
			PrefsHelper prefs = new PrefsHelper(context);
			prefs.putString("bd_userId", ids.getUser_id());
			prefs.putString("bd_channelId", ids.getChannel_id());
		} else if (PushConstants.ACTION_MESSAGE.equals(intent.getAction())) {
			try {
				JSONObject message = new JSONObject(content);
				String type = message.getString("type"), docId = message.getString("doc_id");
				NewMsgNum.updateNewNum(context, type, NewMsgNum.getNewNum(context, type) + 1);
				NewMsgNum.updateNewNum(context, "allstatus", NewMsgNum.getNewNum(context, "allstatus") + 1);
				context.sendBroadcast(new Intent(AppConfig.ACTION_REFRESH).putExtra("msg_type", type));
				// The chats take the sender, their doctor, as f_id.
				context.sendBroadcast(new Intent(AppConfig.ACTION_NEW_MESSAGE).putExtra("doc_id", docId)
						.putExtra("f_id", docId).putExtra("msg_id", message.getString("msg_id")));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (PushConstants.ACTION_NOTIFICATION_CLICK.equals(intent.getAction())) {
			context.startActivity(new Intent(context, TabMainActivity.class).putExtra("initTabByPush", "mine")
					.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}
	}
}
