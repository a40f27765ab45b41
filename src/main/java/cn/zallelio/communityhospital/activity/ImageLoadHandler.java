/*
 * Puts a loaded bitmap into the matching image view of the health news list. An arg1 of -1 means a
 * single row, found by the Integer tag msg.what, which equals the boxed position tag. Otherwise
 * the tag is the string what|arg1, so what 3 and arg1 100 find "3|100", a group header. If no view
 * has that tag, nothing is set.
 */
package cn.zallelio.communityhospital.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

//图像加载Handler
final class ImageLoadHandler extends Handler {

	final HealListAdapter adapter;
	
	ImageLoadHandler(HealListAdapter adapter) {
		this.adapter = adapter;
	}
	
	//handler重写
	@Override
	public final void handleMessage(Message msg) {
		if ( msg.arg1 == -1 )
		{
			ImageView pic = (ImageView) adapter.listView.findViewWithTag(msg.what);
			Bitmap bitmap = (Bitmap) msg.obj;
			if (pic != null) {
				pic.setImageBitmap(bitmap);
			}
		} else {
			ImageView pic = (ImageView) adapter.listView.findViewWithTag(msg.what + "|" + msg.arg1);
			Bitmap bitmap = (Bitmap) msg.obj;
			if (pic != null) {
				pic.setImageBitmap(bitmap);
			}
		}
	}

}
