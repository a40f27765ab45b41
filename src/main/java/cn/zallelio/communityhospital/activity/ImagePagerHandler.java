/*
 * Puts a loaded bitmap into the banner pager page whose tag is "vp" followed by message.what; for
 * example, what 2 targets the view tagged "vp2".
 */
package cn.zallelio.communityhospital.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

final class ImagePagerHandler extends Handler {

	final ZixunActivity.ImagePagerAdapter adapter;

	ImagePagerHandler(final ZixunActivity.ImagePagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void handleMessage(Message message) {
		ImageView imageView = (ImageView) adapter.activity.bannerPager
				.findViewWithTag("vp" + message.what);
		Bitmap bitmap = (Bitmap) message.obj;
		// If no attached page has that tag, the bitmap is dropped.
		if (imageView != null)
			imageView.setImageBitmap(bitmap);
	}
}
