package cn.zallelio.communityhospital.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * Keeps the user's place as the "latitude" and "longitude" settings, which the map screens read.
 */
final class TabLocationListener implements BDLocationListener {

	final TabMainActivity activity;

	TabLocationListener(TabMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location == null) {
			return;
		}
		activity.prefs.putString("latitude", String.valueOf(location.getLatitude()));
		activity.prefs.putString("longitude", String.valueOf(location.getLongitude()));
	}
}
