/*
 * Opens MapActivity with the hospital's map value and unit name as the "map" and "name" extras. It
 * reads activity.hospital, which HospitalInfoHandler fills once the details have loaded.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;

final class HospitalMapClickListener implements View.OnClickListener {

	final HospitaljieshaoActivity activity;
	HospitalMapClickListener(HospitaljieshaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity.activity, MapActivity.class);
		intent.putExtra("map", activity.hospital.getMap());
		intent.putExtra("name", activity.hospital.getUnit_name());
		activity.startActivity(intent);
	}

}
