package cn.zallelio.communityhospital.activity;

import android.graphics.drawable.Drawable;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;

/**
 * The destination marker of the map; a tap on it shows the name bubble over it.
 */
final class LocationOverlay extends ItemizedOverlay<OverlayItem> {
	final MapActivity activity;

	LocationOverlay(MapActivity activity, Drawable marker, MapView mapView) {
		super(marker, mapView);
		this.activity = activity;
	}

	@Override
	protected final boolean onTap(int index) {
		activity.popup.showPopup(activity.popupView, getItem(index).getPoint(), 80);
		return true;
	}
}
