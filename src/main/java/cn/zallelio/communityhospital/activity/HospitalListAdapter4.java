/*
 * List adapter that shows each hospital in YiyuanActivity.hospitals as a row with its unit name.
 * It keeps the title view of each inflated row in a HospitalViewHolder4 stored as the row's tag.
 * It reads the activity's list on every call, so replacing hospitals must be followed by
 * notifyDataSetChanged, as YiyuanHandler does.
 */
package cn.zallelio.communityhospital.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.data.HospitalItem;

public final class HospitalListAdapter4 extends BaseAdapter {

	final YiyuanActivity activity;

	public HospitalListAdapter4(final YiyuanActivity act) {
		super();
		this.activity = act;
	}

	@Override
	public final int getCount() {
		return activity.hospitals.size();
	}

	@Override
	public final Object getItem(int position) {
		return activity.hospitals.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the item id.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		HospitalViewHolder4 holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity.activity).inflate(
					R.layout.item_hospital, parent, false);

			// New rows get a holder stored as their tag, and recycled rows reuse it, so
			// findViewById runs once per inflated row.
			holder = new HospitalViewHolder4(this);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.titleView);
			convertView.setTag(holder);
		} else {
			holder = (HospitalViewHolder4) convertView.getTag();
		}

		// The hospital is looked up by position on each bind, so a recycled row always shows the
		// current item.
		HospitalItem item = activity.hospitals.get(position);
		holder.titleView.setText(item.getUnit_name());

		return convertView;
	}
}
