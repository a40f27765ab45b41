// Stand-in for Baidu's bubble pop-up over a map point: it keeps the view and point it shows.
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class PopupOverlay extends Overlay {

	private final PopupClickListener listener;
	private View view;
	private GeoPoint point;

	public PopupOverlay(MapView mapView, PopupClickListener listener) {
		this.listener = listener;
	}

	public void showPopup(View view, GeoPoint point, int yOffset) {
		this.view = view;
		this.point = point;
	}

	public void hidePop() {
		view = null;
		point = null;
	}
}
