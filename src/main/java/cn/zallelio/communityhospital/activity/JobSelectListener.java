/*
 * Handles a pick in the job dialog by storing the clicked index as a string in job and showing
 * jobOptions at that index.
 */
package cn.zallelio.communityhospital.activity;

import android.content.DialogInterface;

final class JobSelectListener
  implements DialogInterface.OnClickListener
{
  JobSelectListener(MyEditActivity ea)
  {
    this.activity = ea;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // For example, picking the third entry stores "2".
    this.activity.job = String.valueOf(paramInt);
    this.activity.educationText.setText(this.activity.jobOptions[paramInt]);
  }

  final MyEditActivity activity;
}
