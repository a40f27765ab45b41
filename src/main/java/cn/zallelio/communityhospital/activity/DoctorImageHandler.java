/*
 * Delivers a downloaded bitmap to the doctor row whose photo view is tagged with the message's
 * what value. DoctorListAdapter sets that tag to the row position.
 */
package cn.zallelio.communityhospital.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

final class DoctorImageHandler extends Handler
{
  final DoctorListAdapter adapter;

  DoctorImageHandler(DoctorListAdapter paramDoctorListAdapter)
  {
    this.adapter = paramDoctorListAdapter;
  }

  @Override
  public final void handleMessage(Message paramMessage)
  {
    ImageView localImageView = (ImageView)this.adapter.listView.findViewWithTag(Integer.valueOf(paramMessage.what));
    Bitmap localBitmap = (Bitmap)paramMessage.obj;
    // When no view carries that tag, for example because the row has scrolled away or been
    // rebound, the bitmap is dropped.
    if (localImageView != null)
      localImageView.setImageBitmap(localBitmap);
  }
}
