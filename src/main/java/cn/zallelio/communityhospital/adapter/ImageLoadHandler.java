/*
 * Receives bitmaps for UserYuYueImageAdapter: message.what is a row position and obj its Bitmap.
 * The target ImageView is found in the adapter's ListView by a tag equal to that position. If no
 * such row is on screen, the lookup returns null and the bitmap is dropped.
 */
package cn.zallelio.communityhospital.adapter;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

final class ImageLoadHandler extends Handler {
	final UserYuYueImageAdapter adapter;
	
	ImageLoadHandler(UserYuYueImageAdapter imageAdapter) {
		adapter = imageAdapter;
	}
	
	@Override
	public final void handleMessage(Message message) {
		ImageView imageView = (ImageView) adapter.listView.findViewWithTag(Integer.valueOf(message.what));
		Bitmap bitmap = (Bitmap) message.obj;
		if(imageView!=null){
			imageView.setImageBitmap(bitmap);
		}
	}
}
