// Stand-in for Baidu's "my location" layer: it keeps the location it is given.
package com.baidu.mapapi.map;

public class MyLocationOverlay extends Overlay {

	private LocationData data;

	public MyLocationOverlay(MapView mapView) {
	}

	public void setData(LocationData data) {
		this.data = data;
	}
}
