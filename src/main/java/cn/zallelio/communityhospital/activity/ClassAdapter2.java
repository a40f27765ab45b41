/*
 * Shows FenYuanActivity's units as grid cells labelled with each unit's class_name, and draws the
 * cell at selectedIndex with the selected background. Every bind attaches a new
 * ClassClickListener2 that holds that position and changes the selection when tapped.
 */
package cn.zallelio.communityhospital.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;

public final class ClassAdapter2 extends BaseAdapter {
	final FenYuanActivity activity;

	public ClassAdapter2(FenYuanActivity paramFenYuanActivity) {
		this.activity = paramFenYuanActivity;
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
		// Recycled cells are reused as they are. The background is reset before the selection
		// check so that a reused cell does not keep an old highlight.
		if (paramView == null) {
			paramView = LayoutInflater.from(this.activity.selfRef).inflate(R.layout.grid_itemhospital, null);
		}
		TextView localTextView = (TextView) paramView.findViewById(R.id.btn);
		RelativeLayout localRelativeLayout = (RelativeLayout) paramView.findViewById(R.id.ll);
		localTextView.setText(this.activity.units.get(paramInt).getClass_name());
		localRelativeLayout.setBackgroundResource(R.drawable.class_cell_bg);
		if (this.activity.selectedIndex == paramInt) {
			localRelativeLayout.setBackgroundResource(R.drawable.class_cell_bg_selected);
		}
		localTextView.setOnClickListener(new ClassClickListener2(this, paramInt));
		return paramView;
	}
}
