/*
 * Feeds the doctor page's menu grid from DocMainActivity's static menuLabels and iconIds arrays,
 * one cell per label. Items carry no object and no id, so click handling works from the position
 * alone, as DocMainItemClickListener does.
 */
package cn.zallelio.communityhospital.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;

public final class DocMainGridAdapter extends BaseAdapter {
	final DocMainActivity activity;

	public DocMainGridAdapter(DocMainActivity activity) {
		this.activity = activity;
	}

	// 获得GridView中的item数量，即主菜单项的数量
	public final int getCount() {
		// iconIds must be at least as long as menuLabels, because each position indexes both
		// arrays.
		return DocMainActivity.menuLabels.length;
	}

	// 获得每个item
	public final Object getItem(int position) {
		return null;
	}

	// 获得每个item的ID
	public final long getItemId(int position) {
		return 0L;
	}

	// 绘制Item的函数
	public final View getView(int position, View convertView, ViewGroup parent) {

		View v = convertView;

		if (v == null) {
			v = LayoutInflater.from(this.activity.self).inflate(
					R.layout.docmainitems, null);
		}

		TextView menuItem = (TextView) v.findViewById(R.id.docitemtext);
		ImageView menuItemImg = (ImageView) v.findViewById(R.id.docitemimg);

		menuItem.setText(DocMainActivity.menuLabels[Integer.valueOf(position)]);
		menuItemImg.setImageResource(DocMainActivity.iconIds[Integer
				.valueOf(position)]);

		return v;
	}
}
