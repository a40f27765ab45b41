/*
 * List adapter that shows the city names of a SaixuanCityActivity. It reads that activity's cities
 * list directly on every call, so replacing the list and calling notifyDataSetChanged is enough to
 * refresh the rows.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;

public final class CityAdapter2 extends BaseAdapter {
	final SaixuanCityActivity activity;
	
	public CityAdapter2(SaixuanCityActivity citylistactivity, Context context) {
		this.activity = citylistactivity;
		inflater = LayoutInflater.from(context);
	}

	private LayoutInflater inflater;

	public int getCount() {
		return this.activity.cities.size();
	}

	public Object getItem(int arg0) {
		return this.activity.cities.get(arg0);
	}

	public long getItemId(int arg0) {
		return arg0;
	}

	public boolean isEnabled(int position) {
		int type = getItemViewType(position);

		if (type == 1) {
			return false;
		} else {
			return super.isEnabled(position);
		}
	}

	/**
	 * A fresh row is inflated on each call instead of reusing convertView, and the city name is
	 * drawn with fake bold text.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView = inflater.inflate(R.layout.list_simple_item, null);
		TextView nameText = (TextView) convertView.findViewById(R.id.text);
		nameText.getPaint().setFakeBoldText(true);

		nameText.setText(this.activity.cities.get(position).getCity_name());
		

		return convertView;
	}
}
