/*
 * Opens the map point in any app that handles geo: links, using its coordinates and name as the
 * label. If no such app exists, a toast appears instead of a crash.
 */
package cn.zallelio.communityhospital.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * Route button: hands the destination to a navigation app through a geo: link.
 */
final class RouteButtonClickListener implements View.OnClickListener {
	final MapActivity activity;

	RouteButtonClickListener(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// For example, latitude 31.2 and longitude 121.5 give "31.2,121.5", which is used both as
		// the position and as the query.
		String point = activity.latitude + "," + activity.longitude;
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("geo:" + point + "?q=" + point + "(" + Uri.encode(activity.name) + ")"));
		try {
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(activity, "未找到导航应用", Toast.LENGTH_SHORT).show();
		}
	}
}
