/*
 * Area list adapter for YiyuanActivity. Each row shows the area name from activity.areas, and the
 * row at areaIndex gets the focused background. Each row's title is wired to an AreaClickListener3
 * that updates the selection. Row count and content come from the activity's list on every call,
 * so replacing areas must be followed by notifyDataSetChanged.
 */
package cn.zallelio.communityhospital.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;

public final class AreaListAdapter2 extends BaseAdapter {

	final YiyuanActivity activity;

	public AreaListAdapter2(final YiyuanActivity act) {
		super();
		this.activity = act;
	}

	@Override
	public final int getCount() {
		return activity.areas.size();
	}

	@Override
	public final Object getItem(int position) {
		// getItem and getItemId return placeholders; rows read activity.areas by position
		// directly.
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity.activity).inflate(
					R.layout.item_area, parent, false);
		}
		TextView titleView = (TextView) convertView
				.findViewById(R.id.area_title);
		RelativeLayout group = (RelativeLayout) convertView
				.findViewById(R.id.group);

		titleView.setText(activity.areas.get(position).getArea_name());

		// highlight the selected area
		group.setBackgroundResource(R.drawable.yiyuan_left_group_bg);
		// The plain background is set first on every bind because a recycled row may still carry
		// the focused one. For example, with areaIndex 2 only row 2 ends up focused.
		if (activity.areaIndex == position) {
			group.setBackgroundResource(R.drawable.yiyuan_left_group_bg_focused);
		}
		// A new listener is made on each bind so the click reports the current position, not the
		// one the recycled row was first inflated for.
		titleView.setOnClickListener(new AreaClickListener3(this, position));

		return convertView;
	}
}
