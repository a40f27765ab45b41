/*
 * Handles a tap on a city row: saves the chosen city's name and id to prefs unless type is "3",
 * opens TabMainActivity when type is "1", then always finishes the activity.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zallelio.communityhospital.data.ProvinceCityItem.City;

class CityItemClickListener implements AdapterView.OnItemClickListener {

	final ProvinceCityActivity activity;

	CityItemClickListener(ProvinceCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// With type "3" nothing is written to prefs and the screen only closes.
		if (!activity.type.equals("3")) {
			activity.prefs.putString("city", ((City) activity.cities.get(position))
					.getArea_name());
			activity.prefs.putString("city_id", ((City) activity.cities.get(position))
					.getArea_id());
		}
		// Only type "1" starts the main tab screen; other types just finish.
		if(activity.type.equals("1")){
			activity.startActivity(new Intent(activity.mContext,TabMainActivity.class));
		}
		activity.finish();
	}

}
