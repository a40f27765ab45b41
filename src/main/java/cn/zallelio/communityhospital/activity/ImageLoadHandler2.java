package cn.zallelio.communityhospital.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

/**
 * Puts a loaded banner picture on the pager page tagged "vp" plus message.what.
 */
final class ImageLoadHandler2 extends Handler {

	final MainActivity.ImagePagerAdapter adapter;

	ImageLoadHandler2(MainActivity.ImagePagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void handleMessage(Message message) {
		ImageView imageView = (ImageView) adapter.activity.viewPager.findViewWithTag("vp" + message.what);
		if (imageView != null) {
			imageView.setImageBitmap((Bitmap) message.obj);
		}
	}
}
