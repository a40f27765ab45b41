/*
 * Delivers a bitmap to a row's image view. The message's what is the row key and obj is the
 * Bitmap. The target ImageView is looked up in the adapter's list by the tag title + "." + what,
 * so with title "A" and what 3 the tag is "A.3".
 */
package cn.zallelio.communityhospital.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

/**
 * 扩展的Handler
 * 
 */
final class KeshiImageHandler extends Handler {
	final KeshiDepAdapter adapter;

	/** 构造函数 */
	KeshiImageHandler(KeshiDepAdapter adapter) {
		this.adapter = adapter;
	}

	public final void handleMessage(Message paramMessage) {
		ImageView localImageView = (ImageView)this.adapter.listView
				.findViewWithTag(this.adapter.activity.title+"."+paramMessage.what);
		Bitmap localBitmap = (Bitmap) paramMessage.obj;
		// If the row has scrolled away or the title has changed, no view carries that tag and the
		// bitmap is dropped.
		if (localImageView != null) { 
			localImageView.setImageBitmap(localBitmap);
		}
	}
}
