/*
 * Adapts the owning CityActivity's cities list to a list view. Count, items and rows all read that
 * list directly, so the adapter keeps no copy and always reflects what the activity currently
 * stores. Each row shows the city name and, when a unit count is present, that count followed by a
 * hospital suffix.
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

public final class CityListAdapter extends BaseAdapter {
public CityListAdapter(CityActivity cityactivity, Context context) {
super();
this.activity = cityactivity;
inflater = LayoutInflater.from(context);
}

@Override
public final int getCount() {
return activity.cities.size();
}

@Override
public final Object getItem(int i) {
return activity.cities.get(i);
}

@Override
public final long getItemId(int i) {
return (long) i;
}

@Override
public final View getView(int paramInt, View convertView, ViewGroup parent) {
	// A fresh row is inflated on every call and convertView is ignored, so each row is rebuilt
	// from the layout.
	View itemView = this.inflater.inflate(R.layout.city_list_cell, null);
	TextView cityName = (TextView) itemView.findViewById(R.id.cityname);

	TextView upCountView = (TextView) itemView.findViewById(R.id.zallelio_type);
	// A unit count of 12 becomes the label "12家医院". An empty count hides the label with GONE, so
	// it takes no space in the row.
	if (!StringUtils.isEmpty(this.activity.cities.get(paramInt)
			.getUnit_num())) {
		upCountView.setText(new StringBuilder(String.valueOf(this.activity.cities.get(paramInt)
				.getUnit_num())).append("家医院").toString());
		upCountView.setVisibility(View.VISIBLE);
	} else {
		upCountView.setVisibility(View.GONE);
	}
	cityName.setText(this.activity.cities.get(paramInt).getCity_name());
	return itemView;
}

@Override
public final boolean isEnabled(int paramInt) {
	// Positions whose view type is 1 report as disabled; every other position falls back to
	// BaseAdapter's default.
	return getItemViewType(paramInt) == 1 ? false : super.isEnabled(paramInt);
}

final CityActivity activity;
private LayoutInflater inflater;
}
