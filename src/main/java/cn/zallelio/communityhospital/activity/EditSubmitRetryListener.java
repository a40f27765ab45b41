/*
 * Retry callback for the "load failed, reload?" dialog. It requests the user info again and
 * delivers the reply to MyEditActivity.saveHandler.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.api.UserApi;
import cn.zallelio.communityhospital.callback.ClickCallback;

final class EditSubmitRetryListener
  implements ClickCallback
{
  EditSubmitRetryListener(EditResultHandler erh)
  {
    this.parent = erh;
  }

  @Override
  public final void onFlishOnclik()
  {
    UserApi.fetchUserInfo(parent.activity.self, parent.activity.saveHandler);
  }

  final EditResultHandler parent;
}
