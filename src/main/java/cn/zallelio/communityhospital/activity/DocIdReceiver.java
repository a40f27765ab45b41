/*
 * Listens for the app's update broadcast and refreshes MyActivity. If the broadcast carries a
 * doc_id extra, doctorId is replaced with it first.
 */
package cn.zallelio.communityhospital.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.zallelio.communityhospital.until.AppConfig;

final class DocIdReceiver
  extends BroadcastReceiver
{
  DocIdReceiver(MyActivity ma)
  {
    this.activity = ma;
  }

  @Override
  public final void onReceive(Context paramContext, Intent paramIntent)
  {
    // Broadcasts with any other action are ignored.
    if (paramIntent.getAction().equals(AppConfig.ACTION_UPDATE))
    {
      // The check reads the broadcast. doctorId changes only
      // when the broadcast carries doc_id.
      if (paramIntent.hasExtra("doc_id"))
        activity.doctorId = paramIntent.getStringExtra("doc_id");
      // reload runs on every update broadcast, whether or not a new doctor id came with it.
      activity.reload();
    }
  }

  final MyActivity activity;
}
