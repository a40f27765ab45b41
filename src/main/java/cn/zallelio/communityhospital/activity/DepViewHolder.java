/*
 * Holds the name and count TextViews of one KeshiDepAdapter row. It is stored as the row's tag, so
 * recycled rows skip findViewById.
 */
package cn.zallelio.communityhospital.activity;

import android.widget.TextView;

/**
 * 列表项数据容器
 * 
 */
public final class DepViewHolder {
	public TextView nameView;
	public TextView countView;

	final KeshiDepAdapter adapter;

	public DepViewHolder(KeshiDepAdapter adapter) {
		this.adapter = adapter;
	}
}
