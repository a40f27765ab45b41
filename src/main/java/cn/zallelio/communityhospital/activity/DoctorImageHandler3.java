/*
 * Runs on the thread that created it, placing a loaded bitmap into the row whose thumbnail is
 * tagged with msg.what; if no view in the adapter's listView carries that tag, for example after
 * scrolling away, the bitmap is dropped.
 */
package cn.zallelio.communityhospital.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

final class DoctorImageHandler3 extends Handler {

	final SearchDoctorListAdapter adapter;

	DoctorImageHandler3(SearchDoctorListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void handleMessage(Message msg) {
		int position = msg.what;
		ImageView imageView = (ImageView) adapter.listView
				.findViewWithTag(position);
		Bitmap bitmap = (Bitmap) (msg.obj);
		if (imageView != null) {
			imageView.setImageBitmap(bitmap);
		}
	}

}
