/*
 * Retry callback for the "load failed, reload?" dialog. It requests the home data again with true
 * as the second argument and delivers the reply to MyActivity.resultHandler.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.api.UserApi;
import cn.zallelio.communityhospital.callback.ClickCallback;

final class UserInfoRetryListener
  implements ClickCallback
{
  UserInfoRetryListener(UserInfoHandler uih)
  {
    this.parent = uih;
  }

  @Override
  public final void onFlishOnclik()
  {
    UserApi.fetchHome(parent.activity.self, true, parent.activity.resultHandler);
  }

  final UserInfoHandler parent;
}
