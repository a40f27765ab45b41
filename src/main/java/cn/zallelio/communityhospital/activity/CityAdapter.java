/*
 * Feeds a ListView with one row per City from the list given at construction, showing each city's
 * area name. Rows are looked up by position, and the item id is just the position.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.data.ProvinceCityItem.City;

import java.util.List;

/**
 * 城市列表适配器
 */
public class CityAdapter extends BaseAdapter {

	final ProvinceCityActivity activity;

	private List<City> cities;
	private LayoutInflater inflater;

	public CityAdapter(ProvinceCityActivity activity, Context context,
			List cities) {
		this.activity = activity;
		// The list is kept by reference, so later changes to that same list appear after
		// notifyDataSetChanged.
		this.cities = cities;
		inflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return cities.size();
	}

	public Object getItem(int position) {
		return getCityAt(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * 获取列表条目内容
	 */
	private City getCityAt(int position) {
		return cities.get(position);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is not reused, so no row state
		// carries over between cities.
		View view = inflater.inflate(R.layout.city_city_item, parent, false);

		TextView cityName = (TextView) view.findViewById(R.id.tv_city_city);
		cityName.setText(getCityAt(position).getArea_name());

		return view;
	}
}
