/*
 * Handles the sex dialog: index 0 shows "男" (male) in nameText and any other index shows "女"
 * (female), then the dialog closes.
 */
package cn.zallelio.communityhospital.activity;

import android.content.DialogInterface;

final class SexSelectListener
  implements DialogInterface.OnClickListener
{
  SexSelectListener(MyEditActivity ea)
  {
    this.activity = ea;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    if (paramInt == 0)
    {
      this.activity.nameText.setText("男");
    }else
    {
      this.activity.nameText.setText("女");
    }
    paramDialogInterface.dismiss();
  }

  final MyEditActivity activity;
}
