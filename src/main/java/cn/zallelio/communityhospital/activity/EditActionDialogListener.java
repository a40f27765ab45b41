/*
 * Routes the photo-source dialog choice: index 1 opens the gallery picker, and any other index
 * starts the camera.
 */
package cn.zallelio.communityhospital.activity;

import android.content.DialogInterface;

final class EditActionDialogListener
  implements DialogInterface.OnClickListener
{
  EditActionDialogListener(MyEditActivity ea)
  {
    this.activity = ea;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    if (paramInt == 1)
    {
      activity.pickFromGallery();
      return;
    }
    activity.takePhoto();
  }

  final MyEditActivity activity;
}
