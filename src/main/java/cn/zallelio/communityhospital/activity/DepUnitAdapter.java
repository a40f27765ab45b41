/*
 * Backs the KeshifenleiActivity list in two modes, chosen by the activity's mode string. Mode "0"
 * shows hospitalItems as hospital rows with name, unit and level. Any other value shows depItems
 * as department rows with their left_num count. KeshifenleiHandler sets mode before it fills the
 * lists and notifies this adapter, and getCount and getView both test mode the same way.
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

/**
 * 科室医院
 * 
 */
public final class DepUnitAdapter extends BaseAdapter {
	final KeshifenleiActivity activity;
	private LayoutInflater inflater;

	public DepUnitAdapter(KeshifenleiActivity paramContext, Context context) {
		this.activity = paramContext;
		this.inflater = LayoutInflater.from(context);
	}


	public final int getCount() {
		// mode must be non-null before the list asks for a count. With mode "0", 4 hospitals and 9
		// departments, the count is 4; with mode "1" it is 9.
		return this.activity.mode.equals("0") ? this.activity.hospitalItems
				.size() : this.activity.depItems.size();
	}

	public final Object getItem(int paramInt) {
		return null;
	}

	public final long getItemId(int paramInt) {
		return paramInt;
	}


	public final View getView(int paramInt, View paramView,
			ViewGroup paramViewGroup) {
		// Each branch inflates its own layout anew, because a recycled view could come from the
		// other layout after mode changes.
		if (activity.mode.equals("0")) {
			paramView = inflater.inflate(R.layout.list_item_hop, null);
			TextView depNameView = (TextView) paramView
					.findViewById(R.id.hp_dep_name);
			depNameView.getPaint(). setFakeBoldText(true);
			TextView unitNameView = (TextView) paramView
					.findViewById(R.id.hp_unit_name);
			TextView levelView = (TextView) paramView
					.findViewById(R.id.rank_name);
			unitNameView.setVisibility(View.VISIBLE);
			levelView.setVisibility(View.VISIBLE);
			depNameView.setText(this.activity.hospitalItems.get(paramInt)
					.getDep_name());
			unitNameView.setText(this.activity.hospitalItems.get(paramInt)
					.getUnit_name());
			levelView.setText(StringUtils
					.getLevelName(this.activity.hospitalItems
							.get(paramInt).getUnit_level()));
		} else {
			// Department rows use list_item_dep and show the name and the left_num value.
			paramView = inflater.inflate(R.layout.list_item_dep, null);
			TextView nameView = (TextView) paramView
					.findViewById(R.id.dep_name);
			TextView countView = (TextView) paramView
					.findViewById(R.id.item_left_num);
			nameView.setText(this.activity.depItems.get(paramInt)
					.getDep_name());
			countView.setText(this.activity.depItems.get(paramInt)
					.getLeft_num());
		}
		return paramView;
	}
}
