/*
 * Shows a caller's list of HospitalItem objects in listitem_hospital rows, one per position; the
 * list passed to the constructor is what getCount, getItem and getView read.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.data.HospitalItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for hospital search results: one listitem_hospital row per item with unit name and unit
 * level.
 */
final class HospitalListAdapter3 extends BaseAdapter {

	final SearchActivity activity;

	private LayoutInflater inflater;

	/**
	 * The initial empty list is replaced in the constructor; elements must be HospitalItem
	 * objects, since getItemAt casts each one it returns.
	 */
	List<HospitalItem> items = new ArrayList<HospitalItem>();

	public HospitalListAdapter3(SearchActivity activity, Context context,
			List items) {
		super();
		this.activity = activity;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = items;
	}

	private HospitalItem getItemAt(int position) {
		return items.get(position);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return getItemAt(position);
	}

	public final long getItemId(int position) {
		// Position doubles as the id, which is not stable across changes to the list.
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		HospitalItem hospitalItem = getItemAt(position);
		// Only when no recycled row is offered is a new one inflated; either way both text fields
		// are overwritten, so no old values linger.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listitem_hospital, parent,
					false);
		}
		((TextView) ViewTagCache.findCachedView(convertView,
				R.id.hospital_list_unit_name)).setText(hospitalItem
				.getUnit_name());
		((TextView) ViewTagCache.findCachedView(convertView,
				R.id.hospital_list_unit_level)).setText(hospitalItem
				.getUnit_level());

		return convertView;
	}
}
