/*
 * Retry callback for the "submit failed, resubmit?" dialog. It calls saveProfile again on the
 * MyEditActivity reached through the handler.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.callback.ClickCallback;

final class EditReloadListener
  implements ClickCallback
{
  EditReloadListener(EditResultHandler erh)
  {
    this.parent = erh;
  }

  @Override
  public final void onFlishOnclik()
  {
    parent.activity.saveProfile();
  }

  final EditResultHandler parent;
}
