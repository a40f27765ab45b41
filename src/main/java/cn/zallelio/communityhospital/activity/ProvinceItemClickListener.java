/*
 * On a province tap, highlights that province, replaces the city list with its cities, and redraws
 * the city list.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.zallelio.communityhospital.data.ProvinceCityItem;
import cn.zallelio.communityhospital.data.ProvinceCityItem.City;

class ProvinceItemClickListener implements AdapterView.OnItemClickListener {

	final ProvinceCityActivity activity;

	ProvinceItemClickListener(ProvinceCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// setSelectedPosition also redraws the province list to move the highlight.
		activity.provinceAdapter.setSelectedPosition(position);
		if(!activity.cities.isEmpty()){
			// Clearing keeps cities of the previously chosen province out of the list.
			activity.cities.clear();
		}
		for(City city:((ProvinceCityItem) activity.provinces.get(position)).getCity()){
			activity.cities.add(city);
		}
		activity.cityAdapter.notifyDataSetChanged();
	}

}
