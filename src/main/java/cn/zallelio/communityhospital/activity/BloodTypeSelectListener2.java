/*
 * Handles a pick in the blood type dialog by copying bloodTypes at the clicked index into both the
 * bloodType field and bloodTypeText.
 */
package cn.zallelio.communityhospital.activity;

import android.content.DialogInterface;

final class BloodTypeSelectListener2
  implements DialogInterface.OnClickListener
{
  BloodTypeSelectListener2(MyEditActivity ea)
  {
    this.activity = ea;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // The clicked index is used directly as an array index, so the dialog's items must match
    // bloodTypes one to one.
    this.activity.bloodType = this.activity.bloodTypes[paramInt];
    this.activity.bloodTypeText.setText(this.activity.bloodTypes[paramInt]);
  }

  final MyEditActivity activity;
}
