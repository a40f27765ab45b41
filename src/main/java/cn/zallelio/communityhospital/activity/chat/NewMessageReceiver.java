/*
 * Broadcast receiver that ChatMainActivity registers for new-message broadcasts; it reloads the
 * chat only when the broadcast's doc_id equals this screen's doctorId, and then sets the unread
 * count for "mine" to 0.
 */
package cn.zallelio.communityhospital.activity.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.zallelio.communityhospital.until.AppConfig;

import com.baidu.push.example.NewMsgNum;

final class NewMessageReceiver extends BroadcastReceiver
{
  final ChatMainActivity activity;

  NewMessageReceiver(ChatMainActivity paramChatMainActivity)
  {
    this.activity = paramChatMainActivity;
  }

  public final void onReceive(Context paramContext, Intent paramIntent)
  {
    if (paramIntent.getAction().equals(AppConfig.ACTION_NEW_MESSAGE))
    {
      String str = "";
      // A missing doc_id leaves an empty string, so the broadcast is ignored unless doctorId is
      // empty too.
      if (paramIntent.hasExtra("doc_id")) str = paramIntent.getStringExtra("doc_id");
      // messageAdapter is null until onCreate has built it, so broadcasts that arrive earlier are
      // skipped.
      if ((this.activity.messageAdapter != null) && (str.equals(this.activity.doctorId))) {
        this.activity.loadMessages(false);
        NewMsgNum.updateNewNum(this.activity.hostActivity, "mine", 0);
      }
    }
  }
}
