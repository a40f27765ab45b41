/*
 * Sets a later-loaded avatar: message.what is the row position and obj is the bitmap. The
 * ImageView is found by its position tag, and the bitmap is dropped when no shown view carries
 * that tag.
 */
package cn.zallelio.communityhospital.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

final class ImageLoadHandler3 extends Handler {
	final DocListAdapter2 adapter;

	ImageLoadHandler3(DocListAdapter2 adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void handleMessage(Message message) {
		ImageView avatarView = (ImageView) adapter.listView.findViewWithTag(Integer.valueOf(message.what));
		Bitmap bitmap = (Bitmap) message.obj;

		if (avatarView != null) {
			avatarView.setImageBitmap(bitmap);
		}
	}
}
