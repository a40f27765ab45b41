/*
 * Holds a news row's image, title and description views, created once per inflated row by
 * NewsListAdapter and stored as the row's tag.
 */
package cn.zallelio.communityhospital.activity;

import android.widget.ImageView;
import android.widget.TextView;

public final class NewsViewHolder {

	final NewsListAdapter adapter;
	public ImageView imageView;
	public TextView titleView;
	public TextView descriptionView;

	public NewsViewHolder(final NewsListAdapter adapter) {
		this.adapter = adapter;
	}
}
