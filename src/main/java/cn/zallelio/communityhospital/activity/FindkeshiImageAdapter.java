/*
 * Adapter that shows one icon cell for each entry of the activity's iconIds array, and the
 * position alone chooses the image.
 */
package cn.zallelio.communityhospital.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zallelio.communityhospital.R;

//图片适配器
public final class FindkeshiImageAdapter extends BaseAdapter {

	final FindkeshiActivity activity;

	@Override
	public final int getCount() {
		return activity.iconIds.length;
	}

	public FindkeshiImageAdapter(FindkeshiActivity activity) {
		this.activity = activity;
	}

	/**
	 * No item object or stable id is exposed, so callers always get null and 0.
	 */
	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ImageView icon = null;
		// Only new cells are inflated, with a null root, because a recycled view already holds the
		// icon layout.
		if (convertView == null) {
			//调用子布局、内容视图
			convertView = LayoutInflater.from(activity.activity).inflate(R.layout.tushurajiao, null);
		}

		icon = (ImageView)convertView.findViewById(R.id.icon);
		// latestPosition is just position, so cell n shows iconIds[n].
		int latestPosition = Integer.valueOf((position));
		icon.setImageResource(activity.iconIds[latestPosition]);

		return convertView;
	}

}
