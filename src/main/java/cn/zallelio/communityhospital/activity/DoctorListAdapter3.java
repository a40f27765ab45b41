/*
 * Shows a caller's list of DoctorItem objects in listitem_doctor rows; getCount, getItem and
 * getView all read that list by position, and each row's three text fields are refilled on every
 * bind.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.data.DoctorItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for doctor search results: each listitem_doctor row shows the doctor name, the ZName value
 * and the unit name.
 */
final class DoctorListAdapter3 extends BaseAdapter {

	final SearchActivity activity;

	private LayoutInflater inflater;
	
	/**
	 * Replaced by the constructor's list, so edits to that list appear after notifyDataSetChanged;
	 * an element that is not a DoctorItem makes getItemAt throw ClassCastException.
	 */
	List<DoctorItem> items = new ArrayList<DoctorItem>();
	
	public DoctorListAdapter3(SearchActivity activity, Context context,List items) {
		super();
		this.activity = activity;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = items;
    }
	
	private DoctorItem getItemAt(int position) {
        return items.get(position);
    }

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return getItemAt(position);
	}

	public final long getItemId(int position) {
		// The id is just the position, so it changes when earlier items are removed.
		return position;
	}
	
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		DoctorItem doctorItem = getItemAt(position);
		// A recycled row is reused; inflating with attachToRoot false lets the list view attach
		// the row itself.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listitem_doctor,
					parent, false);
		}
		((TextView) ViewTagCache.findCachedView(convertView, R.id.doctor_list_name)).setText(doctorItem.getDoctor_name());
		((TextView) ViewTagCache.findCachedView(convertView, R.id.doctor_list_zname)).setText(doctorItem.getZName());
		((TextView) ViewTagCache.findCachedView(convertView, R.id.doctor_list_unit_name)).setText(doctorItem.getUnit_name());
		
		return convertView;
	}
}
