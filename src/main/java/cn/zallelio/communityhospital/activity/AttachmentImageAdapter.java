/*
 * Shows each image URL in items as one row of a list in JiahaoOrderdetailActivity. The images load
 * through the shared QDApplicationContext.imageLoader.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zallelio.communityhospital.until.QDApplicationContext;

import java.util.ArrayList;

final class AttachmentImageAdapter extends BaseAdapter {
	final JiahaoOrderdetailActivity activity;
	ArrayList<String> items = new ArrayList<String>();
	public AttachmentImageAdapter(JiahaoOrderdetailActivity activity, ArrayList arrayList) {
		this.activity = activity;
		// The caller's list is kept by reference and replaces the empty default list.
		this.items = arrayList;
	}

	public final int getCount() {
		return this.items.size();
	}

	/**
	 * Returns the position itself, not the URL at that position.
	 */
	public final Object getItem(int paramInt) {
		return paramInt;
	}

	public final long getItemId(int paramInt) {
		return paramInt;
	}

	public final View getView(int paramInt, View paramView,
			ViewGroup paramViewGroup) {
		// A new ImageView is built on every call and paramView is never reused. Each time a row is
		// shown again, its image load starts over.
		ImageView localImageView = new ImageView(this.activity.self);
		localImageView.setAdjustViewBounds(true);
		// WRAP_CONTENT in both directions, together with adjustViewBounds, lets each image keep
		// its own aspect ratio.
		AbsListView.LayoutParams localLayoutParams = new AbsListView.LayoutParams(
				AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT);
		localImageView.setLayoutParams(localLayoutParams);
		QDApplicationContext.imageLoader.displayImage(
				this.items.get(paramInt), localImageView);
		return localImageView;
	}
}
