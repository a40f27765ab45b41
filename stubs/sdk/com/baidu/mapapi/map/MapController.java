// Stand-in for Baidu's map controller: it keeps the centre and zoom it is given.
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {

	private GeoPoint center;
	private int zoom;
	private boolean clickEnabled;

	public void enableClick(boolean enabled) {
		clickEnabled = enabled;
	}

	public void setZoom(int level) {
		zoom = level;
	}

	public void setCenter(GeoPoint point) {
		center = point;
	}

	/** No map is drawn, so the move is immediate. */
	public void animateTo(GeoPoint point) {
		center = point;
	}
}
