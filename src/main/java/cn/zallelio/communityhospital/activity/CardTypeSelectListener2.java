/*
 * Handles a pick in the certificate type dialog by showing certTypes at the clicked index in
 * certTypeText and then closing the dialog.
 */
package cn.zallelio.communityhospital.activity;

import android.content.DialogInterface;

final class CardTypeSelectListener2
  implements DialogInterface.OnClickListener
{
  CardTypeSelectListener2(MyEditActivity ea)
  {
    this.activity = ea;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.activity.certTypeText.setText(this.activity.certTypes[paramInt]);
    paramDialogInterface.dismiss();
  }

  final MyEditActivity activity;
}
