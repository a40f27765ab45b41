/*
 * Lists the hospital entries of KeshilistActivity. Each row shows the department name in bold, the
 * unit name, and a level label that StringUtils.getLevelName builds from unit_level.
 * KeshilistHandler swaps in a new hospitalItems list and then notifies the adapter, which makes it
 * read the list again.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.until.StringUtils;

public final class DepListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	final KeshilistActivity activity;
	/**
	 * The inflater is taken from the passed context, while all row data is read from the activity.
	 */
	public DepListAdapter(KeshilistActivity paramContext, Context context) {
		this.activity = paramContext;
		this.inflater = LayoutInflater.from(context);
	}

	public final int getCount() {
		// The count is read from the activity on every call, so the list reference can be replaced
		// the way KeshilistHandler does.
		return this.activity.hospitalItems.size();
	}

	public final Object getItem(int paramInt) {
		return null;
	}

	public final long getItemId(int paramInt) {
		return paramInt;
	}

	public final View getView(int paramInt, View paramView,
			ViewGroup paramViewGroup) {
		// A fresh row is inflated on every call and the recycled view is ignored. No row can show
		// stale text, at the cost of one inflation per bound row.
		paramView = this.inflater.inflate(R.layout.list_item_hop, null);
		TextView depNameView = (TextView) paramView
				.findViewById(R.id.hp_dep_name);
		depNameView.getPaint().setFakeBoldText(true);
		TextView unitNameView = (TextView) paramView
				.findViewById(R.id.hp_unit_name);
		TextView levelView = (TextView) paramView.findViewById(R.id.rank_name);
		unitNameView.setVisibility(View.VISIBLE);
		levelView.setVisibility(View.VISIBLE);
		depNameView.setText(this.activity.hospitalItems.get(paramInt)
				.getDep_name());
		unitNameView.setText(this.activity.hospitalItems.get(paramInt)
				.getUnit_name());
		levelView
				.setText(StringUtils.getLevelName(this.activity.hospitalItems
						.get(paramInt).getUnit_level()));
		return paramView;
	}
}
