/*
 * POI result overlay that, when a place is tapped, asks for its details if the place offers them.
 */
package cn.zallelio.communityhospital.activity;

import android.app.Activity;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.PoiOverlay;
import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.mapapi.search.MKSearch;

public final class PoiSearchOverlay extends PoiOverlay {

	MKSearch search;

	public PoiSearchOverlay(Activity activity, MapView mapView,
			MKSearch search) {
		super(activity, mapView);
		this.search = search;
	}

	protected final boolean onTap(int index) {
		// The base tap handling runs first. A detail search starts only when hasCaterDetails is
		// set, and returning true marks the tap as handled.
		super.onTap(index);
		MKPoiInfo info = getPoi(index);
		if (info.hasCaterDetails)
			search.poiDetailSearch(info.uid);
		return true;
	}
}
