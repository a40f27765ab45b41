/*
 * Puts a decoded bitmap onto a row image in DoctorSayAdapter's list: the message's what is the row
 * position used as the view tag, and obj is the Bitmap.
 */
package cn.zallelio.communityhospital.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

final class ImageHandler extends Handler
{
  final DoctorSayAdapter adapter;

  ImageHandler(DoctorSayAdapter adapter)
  {
    this.adapter = adapter;
  }

  public final void handleMessage(Message paramMessage)
  {
    ImageView localImageView = (ImageView)this.adapter.listView.findViewWithTag(Integer.valueOf(paramMessage.what));
    Bitmap localBitmap = (Bitmap)paramMessage.obj;
    // findViewWithTag returns null when no visible view carries that position, so the bitmap is
    // dropped.
    if (localImageView != null) {
      localImageView.setImageBitmap(localBitmap);
    }
  }
}
