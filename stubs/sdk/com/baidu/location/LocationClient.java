// Stand-in for Baidu's location SDK: there is no device to locate, so start() hands the app's
// listener the place its settings name (the string resources location_latitude and
// location_longitude), on the main thread as the real client does.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LocationClient {

	private final Context context;
	private BDLocationListener listener;

	public LocationClient(Context context) {
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		this.listener = listener;
	}

	public void setLocOption(LocationClientOption option) {
	}

	public void start() {
		final String latitude = setting("location_latitude");
		final String longitude = setting("location_longitude");
		if (listener == null || latitude == null || longitude == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onReceiveLocation(new BDLocation(Double.parseDouble(latitude), Double.parseDouble(longitude)));
			}
		});
	}

	private String setting(String name) {
		int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
		return id == 0 ? null : context.getString(id);
	}
}
