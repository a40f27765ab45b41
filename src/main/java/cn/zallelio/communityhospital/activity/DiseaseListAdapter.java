/*
 * Shows a caller's list of DiseaseItem objects as disease_list rows with the ill name and category
 * name; getCount, getItem and getView all read that list by position.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.data.DiseaseItem;

import java.util.ArrayList;
import java.util.List;

final class DiseaseListAdapter extends BaseAdapter {

	final SearchActivity activity;

	private LayoutInflater inflater;
	
	/**
	 * The constructor swaps in the caller's list, so edits to it show after notifyDataSetChanged;
	 * it must hold only DiseaseItem objects, or getItemAt throws ClassCastException.
	 */
	List<DiseaseItem> items = new ArrayList<DiseaseItem>();
	
	public DiseaseListAdapter(SearchActivity activity, Context context,List items) {
		super();
		this.activity = activity;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = items;
    }
	
	private DiseaseItem getItemAt(int position) {
        return items.get(position);
    }

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return getItemAt(position);
	}

	public final long getItemId(int position) {
		// The position serves as the id, so ids shift when items are inserted or removed.
		return position;
	}
	
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		DiseaseItem diseaseItem = getItemAt(position);
		// Recycled rows are refilled; a new one is inflated only when none is offered.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.disease_list,
					parent, false);
		}
		((TextView) ViewTagCache.findCachedView(convertView, R.id.disease_list_ill_name)).setText(diseaseItem.getIll_name());
		((TextView) ViewTagCache.findCachedView(convertView, R.id.disease_list_cat_name)).setText(diseaseItem.getCat_name());
		
		return convertView;
	}
}
