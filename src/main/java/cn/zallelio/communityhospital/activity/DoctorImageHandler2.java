/*
 * Shows a loaded doctor photo on the main thread: message.what is the list position used as the
 * image view's tag, and obj is the bitmap.
 */
package cn.zallelio.communityhospital.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

final class DoctorImageHandler2 extends Handler {
final DoctorListAdapter2 adapter;

DoctorImageHandler2(DoctorListAdapter2 doctorlistadapter2) {
    super();
    adapter = doctorlistadapter2;
    
}

public final void handleMessage(Message message) {
    ImageView imageView = (ImageView) adapter.listView.findViewWithTag(message.what);
    Bitmap photo = (Bitmap) message.obj;
    // Null when no visible row carries that position tag.
    if (imageView != null) {
        imageView.setImageBitmap(photo);
    }
}
}
