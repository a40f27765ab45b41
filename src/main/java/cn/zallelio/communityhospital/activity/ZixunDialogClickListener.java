/*
 * Dialog button listener that forwards every press, whatever the button index, to the static
 * Zixun_activity.onDialogConfirm for the held activity.
 */
package cn.zallelio.communityhospital.activity;

import android.content.DialogInterface;

final class ZixunDialogClickListener
  implements DialogInterface.OnClickListener
{
  final Zixun_activity activity;

  ZixunDialogClickListener(Zixun_activity paramZixun_activity)
  {
    this.activity = paramZixun_activity;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    Zixun_activity.onDialogConfirm(this.activity);
  }
}
