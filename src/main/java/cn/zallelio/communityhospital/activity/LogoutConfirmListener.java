package cn.zallelio.communityhospital.activity;

import android.os.Handler;

import cn.zallelio.communityhospital.callback.ClickCallback;
import cn.zallelio.communityhospital.until.AppConfig;

final class LogoutConfirmListener
  implements ClickCallback
{
  LogoutConfirmListener(LogoutClickListener lc)
  {
    this.parent = lc;
  }

  @Override
  public final void onFlishOnclik()
  {
    // Empty f_id and mobile, plus a null AppConfig.user, form the logged-out state.
    // UserInfoHandler clears the same three values.
    parent.activity.prefs.put("f_id", "");
    parent.activity.prefs.put("mobile", "");
    AppConfig.user = null;
    // Clear the login, then switch to the first tab after a short delay
    new Handler().postDelayed(new LogoutRestartTask(this), 100);
  }

  final LogoutClickListener parent;
}
