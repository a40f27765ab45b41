/*
 * Holds a category cell's text view, stored as the cell's tag so it can be reused.
 */
package cn.zallelio.communityhospital.activity;

import android.widget.TextView;

public final class CatGridViewHolder {
	public CatGridViewHolder(CatGridAdapter paramCatGridAdapter) {
		this.adapter = paramCatGridAdapter;
	}

	public TextView textView;
	final CatGridAdapter adapter;
}
