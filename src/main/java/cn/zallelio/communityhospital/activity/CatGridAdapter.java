/*
 * Shows FenYuan_Activity's categories as grid cells labelled with each category's name, and
 * highlights the cell whose position equals the activity's selectedIndex. Cells are recycled
 * through a CatGridViewHolder stored in the view tag. Each bind also asks departmentAdapter to
 * refresh, so the department list is redrawn whenever a category cell is drawn.
 */
package cn.zallelio.communityhospital.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.data.CatItem;

public final class CatGridAdapter extends BaseAdapter {
	final FenYuan_Activity activity;

	public CatGridAdapter(FenYuan_Activity paramFenYuan_Activity) {
		this.activity = paramFenYuan_Activity;
	}

	@Override
	public final int getCount() {
		return this.activity.categories.size();
	}

	@Override
	public final Object getItem(int paramInt) {
		return this.activity.categories.get(paramInt);
	}

	@Override
	public final long getItemId(int paramInt) {
		return paramInt;
	}

	@Override
	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		CatGridViewHolder localCatGridViewHolder;
		if (paramView == null) {
			paramView = LayoutInflater.from(this.activity.activity).inflate(R.layout.item_fengyuan, null);
			localCatGridViewHolder = new CatGridViewHolder(this);
			localCatGridViewHolder.textView = ((TextView) paramView.findViewById(R.id.btn));
			paramView.setTag(localCatGridViewHolder);
		} else {
			localCatGridViewHolder = (CatGridViewHolder) paramView.getTag();
		}
		// The background and highlight are set on every bind, so a recycled cell shows its own.
		RelativeLayout localRelativeLayout = (RelativeLayout) paramView.findViewById(R.id.ll);
		localRelativeLayout.setBackgroundResource(R.drawable.class_cell_bg);
		// Example: with selectedIndex 2, only the cell at position 2 gets class_cell_bg_selected,
		// and every other cell keeps class_cell_bg.
		if (this.activity.selectedIndex == paramInt) {
			localRelativeLayout.setBackgroundResource(R.drawable.class_cell_bg_selected);
		}
		CatItem localCatItem = (CatItem) this.activity.categories.get(paramInt);
		localCatGridViewHolder.textView.setText(localCatItem.getCat_name());
		// This runs inside every getView, so drawing n cells sends n refresh requests to the
		// department adapter.
		this.activity.departmentAdapter.notifyDataSetChanged();
		return paramView;
	}

	@Override
	public final boolean isEnabled(int paramInt) {
		return super.isEnabled(paramInt);
	}
}
