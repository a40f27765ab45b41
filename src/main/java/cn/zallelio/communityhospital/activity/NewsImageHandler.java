/*
 * Sets a bitmap loaded for a news row on the ImageView in the adapter's list that is tagged with
 * that row's position.
 */
package cn.zallelio.communityhospital.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

final class NewsImageHandler extends Handler {

	final NewsListAdapter adapter;

	NewsImageHandler(final NewsListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void handleMessage(Message message) {
		// message.what is boxed to an Integer equal to the tag NewsListAdapter sets. A row rebound
		// to another position no longer matches, so the image is skipped.
		ImageView imageView = (ImageView) adapter.listView
				.findViewWithTag(message.what);
		Bitmap bitmap = (Bitmap) message.obj;
		if (imageView != null)
			imageView.setImageBitmap(bitmap);
	}
}
