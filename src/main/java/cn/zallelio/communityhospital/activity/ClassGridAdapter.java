/*
 * Shows FenYuan_Activity's units as grid cells labelled with each unit's class_name, and
 * highlights the cell at selectedIndex. Each bind attaches a new ClassGridClickListener holding
 * that position, so a tap selects that unit and reloads data.
 */
package cn.zallelio.communityhospital.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;

public final class ClassGridAdapter extends BaseAdapter {
	final FenYuan_Activity activity;

	public ClassGridAdapter(FenYuan_Activity paramFenYuan_Activity) {
		this.activity = paramFenYuan_Activity;
	}

	@Override
	public final int getCount() {
		return this.activity.units.size();
	}

	@Override
	public final Object getItem(int paramInt) {
		return null;
	}

	@Override
	public final long getItemId(int paramInt) {
		return 0L;
	}

	@Override
	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		// A recycled cell is reused as it is. Its background is reset on every bind so that only
		// the selected position keeps the highlight.
		if (paramView == null) {
			paramView = LayoutInflater.from(this.activity.activity).inflate(R.layout.item_fengyuan, null);
		}
		TextView localTextView = (TextView) paramView.findViewById(R.id.btn);
		RelativeLayout localView = (RelativeLayout) paramView.findViewById(R.id.ll);
		localTextView.setText(this.activity.units.get(paramInt).getClass_name());
		localView.setBackgroundResource(R.drawable.class_cell_bg);
		if (this.activity.selectedIndex == paramInt) {
			localView.setBackgroundResource(R.drawable.class_cell_bg_selected);
		}
		localTextView.setOnClickListener(new ClassGridClickListener(this, paramInt));
		return paramView;
	}
}
