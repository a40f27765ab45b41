/*
 * Feeds the hospital screen's area list into a list view, one text row per area. The row whose
 * position equals the screen's selected index is highlighted, and each row's text gets a click
 * listener that moves that selection.
 */
package cn.zallelio.communityhospital.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;

public final class AreaListAdapter extends BaseAdapter {
final SaixuanYiyuanActivity activity;

public AreaListAdapter(SaixuanYiyuanActivity saixuanyiyuanactivity) {
    super();
    activity = saixuanyiyuanactivity;
    
}

public final int getCount() {
    return activity.areas.size();
}

/**
 * No item or id is exposed; rows read the screen's area list directly by position.
 */
public final Object getItem(int position) {
    return null;
}

public final long getItemId(int position) {

    return 0;
}

public final View getView(int position, View convertView, ViewGroup parent) {
    if (convertView == null) {
    	convertView = LayoutInflater.from(activity.activity).inflate(R.layout.hospital_area_item, null);
    }
    TextView areaName = (TextView) convertView.findViewById(R.id.hospital_area_item);
    RelativeLayout relativeLayout = (RelativeLayout) convertView.findViewById(R.id.hospital_area_container);
    areaName.setText((activity.areas.get(position)).getArea_name());
    // The normal background is set first on every bind because a recycled row may still carry the
    // selected background from another position.
    relativeLayout.setBackgroundResource(R.drawable.hospital_item_normal_bg);
    if(activity.selectedIndex == position) {
    	relativeLayout.setBackgroundResource(R.drawable.hospital_item_selected_bg);
    }
    areaName.setOnClickListener(new AreaClickListener2(this, position));
    
    return convertView;
}
}
