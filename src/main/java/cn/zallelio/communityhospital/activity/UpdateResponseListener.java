/*
 * Reacts to a Umeng update check for MoreActivity. Code 0 shows Umeng's update dialog, 1 toasts
 * that the installed version is the latest, 2 that updates run only over Wi-Fi, and 3 that the
 * connection timed out. Any other code does nothing.
 */
package cn.zallelio.communityhospital.activity;

import android.widget.Toast;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

final class UpdateResponseListener
  implements UmengUpdateListener
{
  UpdateResponseListener(MoreActivity ma)
  {
    this.activity = ma;
  }

  @Override
  public final void onUpdateReturned(int paramInt, UpdateResponse paramUpdateResponse)
  {
    switch (paramInt)
    {
    default:
      return;
    case 0:
      // The response is passed through because Umeng's dialog builds its content from it.
      UmengUpdateAgent.showUpdateDialog(activity.activity, paramUpdateResponse);
      return;
    case 1:
      Toast.makeText(activity.activity, "您目前的版本已是最新版本", Toast.LENGTH_SHORT).show();
      return;
    case 2:
      Toast.makeText(activity.activity, "没有wifi连接， 只在wifi下更新", Toast.LENGTH_SHORT).show();
      return;
    case 3:
      Toast.makeText(activity.activity, "链接超时", Toast.LENGTH_SHORT).show();
      return;
    }
  }

  final MoreActivity activity;
}
