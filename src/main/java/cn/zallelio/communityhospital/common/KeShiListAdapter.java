/*
 * Shows the activity's current category level as one bold row per item, using its CATNAME. The
 * adapter keeps no list of its own and reads activity.items on every call, so it shows whatever
 * the activity last put there once notifyDataSetChanged runs.
 */
package cn.zallelio.communityhospital.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;

public final class KeShiListAdapter extends BaseAdapter {

	final KeShiListActivity activity;
	private LayoutInflater inflater;
	
	public KeShiListAdapter(KeShiListActivity activity, Context context) {
		this.activity = activity;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public final int getCount() {
		return activity.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return activity.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The row's position is also used as its id.
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup viewgroup) {
		// A new row is inflated on each call; the recycled view passed in is not reused.
		view = inflater.inflate(R.layout.list_item_common, null);
		TextView tv = (TextView) view.findViewById(R.id.txt);
		tv.getPaint().setFakeBoldText(true);
		tv.setText(activity.items.get(position).getCatName());
		return view;
	}

	@Override
	public final boolean isEnabled(int position) {
		// getItemViewType is not overridden, so BaseAdapter's value of 0 applies and every row
		// falls through to super.isEnabled.
		if (getItemViewType(position) == 1) {
			return false;
		}
		return super.isEnabled(position);
	}

}
