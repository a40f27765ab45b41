/*
 * Supplies the rows of a city list, reading the cities list owned by AreaActivity on every call,
 * so the list always shows what that list holds at the time it is drawn. Each row is a freshly
 * inflated layout whose text view shows the city's name.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;

public final class AreaCityAdapter extends BaseAdapter {

    final AreaActivity activity;
    private LayoutInflater inflater;

    public AreaCityAdapter(AreaActivity a, Context context) {
	activity = a;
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
        return (long)i;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
	
	View view;
	// A new row is inflated for every position instead of reusing convertView; attachToRoot is
	// false because the list view adds the row itself.
	view = inflater.inflate(R.layout.yd_area_item, parent ,false);
	
	TextView cityTextView = (TextView) view.findViewById(R.id.cityName);
        cityTextView.getPaint();
	cityTextView.setText(activity.cities.get(position).getCity_name());

	return view;
    }

    @Override
    public final boolean isEnabled(int position) {
        // BaseAdapter's default getItemViewType returns 0 for every position, so with no override
        // here each row falls through to super.isEnabled.
        if (getItemViewType(position) == 1)
            return false;
        else
            return super.isEnabled(position);
    }
}
