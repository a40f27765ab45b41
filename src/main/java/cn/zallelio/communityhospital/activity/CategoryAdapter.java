/*
 * Supplies the category grid of Keshi_Activity. Each cell shows the cat_no of its entry in
 * catItems, and the cell whose index equals the activity's position gets the selected background.
 * Each cell also gets a CategoryClickListener bound to its index.
 */
package cn.zallelio.communityhospital.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;

public final class CategoryAdapter extends BaseAdapter {
	final Keshi_Activity activity;

	public CategoryAdapter(Keshi_Activity activity) {
		this.activity = activity;
	}

	public final int getCount() {
		return this.activity.catItems.size();
	}

	/**
	 * getItem returns null and getItemId returns 0, so callers must read catItems directly.
	 */
	public final Object getItem(int paramInt) {
		return null;
	}

	public final long getItemId(int paramInt) {
		return 0L;
	}

	public final View getView(int paramInt, View paramView,
			ViewGroup paramViewGroup) {
		// Cells are recycled, so the text, the background and the click listener are all set again
		// on every call.
		if (paramView == null) {
			paramView = LayoutInflater.from(this.activity.activity).inflate(
					R.layout.grid_itemhospital, null);
		}
		TextView localTextView = (TextView) paramView
				.findViewById(R.id.category_item_name);
		RelativeLayout localRelativeLayout = (RelativeLayout) paramView
				.findViewById(R.id.dep_btn_rl);
		localTextView.setText(this.activity.catItems.get(paramInt)
				.getCat_no());
		// The background is reset to unselected first, so a recycled cell that was selected does
		// not keep the highlight.
		localRelativeLayout.setBackgroundResource(R.drawable.dep_unselected);
		if (this.activity.position == paramInt) {
			localRelativeLayout.setBackgroundResource(R.drawable.dep_selected);
		}
		localTextView.setOnClickListener(new CategoryClickListener(this,
				paramInt));
		return paramView;
	}
}
