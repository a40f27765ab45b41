/*
 * Delivers a loaded preview bitmap to the doctor-list row it belongs to, finding the row by the
 * position tag that MyselfDocAdapter sets.
 */
package cn.zallelio.communityhospital.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

/**
 * 显示预览图的处理器
 */
final class DocImageHandler extends Handler {
	final MyselfDocAdapter adapter;

	DocImageHandler(MyselfDocAdapter adapter) {
		this.adapter = adapter;
	}

	public final void handleMessage(Message msg) {
		// msg.what is boxed to an Integer, which equals the Integer position tag. A null result
		// means no current row has that tag, so the bitmap is dropped.
		ImageView imageView = (ImageView) adapter.listView.findViewWithTag(msg.what);
		Bitmap bitmap = (Bitmap) msg.obj;
		if (imageView != null) {
			imageView.setImageBitmap(bitmap);
		}
	}
}
