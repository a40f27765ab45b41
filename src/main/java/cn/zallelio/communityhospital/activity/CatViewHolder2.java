/*
 * Holds a category row's text view, which CatAdapter2 stores as the row tag for reuse.
 */
package cn.zallelio.communityhospital.activity;

import android.widget.TextView;

public final class CatViewHolder2 {
	public TextView textView;
	final CatAdapter2 adapter;

	public CatViewHolder2(CatAdapter2 paramCatAdapter2) {
		this.adapter = paramCatAdapter2;
	}
}
