/*
 * Handles a pick in the marital status dialog by storing the clicked index as a string in marry
 * and showing marryOptions at that index.
 */
package cn.zallelio.communityhospital.activity;

import android.content.DialogInterface;

final class MarrySelectListener
  implements DialogInterface.OnClickListener
{
  MarrySelectListener(MyEditActivity ea)
  {
    this.activity = ea;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // For example, index 1 stores "1".
    this.activity.marry = String.valueOf(paramInt);
    this.activity.marryText.setText(this.activity.marryOptions[paramInt]);
  }

  final MyEditActivity activity;
}
