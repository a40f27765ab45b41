/*
 * Places avatars that arrive after their doctor row was drawn. Message what is the row position
 * and obj is the bitmap. If no view in the adapter's list carries that position as its tag, the
 * bitmap is dropped.
 */
package cn.zallelio.communityhospital.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

final class JiaHaoDoctorListImageHandler extends Handler {
    final JiaHaoDoctorListAdapter adapter;

    JiaHaoDoctorListImageHandler(JiaHaoDoctorListAdapter a) {
	adapter = a;
    }

    @Override
    public final void handleMessage(Message msg) {
	
	ImageView imageView = (ImageView)adapter.listView.findViewWithTag(msg.what);
	Bitmap bitmap=(Bitmap)msg.obj;
	if (imageView != null)
	{ 
	    imageView.setImageBitmap(bitmap);
        } 
    }

}
