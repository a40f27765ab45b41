/*
 * Puts a loaded hospital image into its row on the main thread, finding the view by a tag built
 * from the selected area id, a dot and message.what, with the bitmap taken from obj.
 */
package cn.zallelio.communityhospital.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

final class HospitalImageHandler extends Handler {
final HospitalListAdapter2 adapter;

HospitalImageHandler(HospitalListAdapter2 hospitallistadapter2) {
    super();
    adapter = hospitallistadapter2;
    
}

public final void handleMessage(Message message) {
    ImageView imageView = (ImageView) adapter.listView.findViewWithTag(adapter.activity.selectedId + "." + message.what);
    Bitmap photo = (Bitmap) message.obj;
    if (imageView != null) {
        imageView.setImageBitmap(photo);
    }
}
}
