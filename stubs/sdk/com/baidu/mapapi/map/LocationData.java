// Stand-in for Baidu's location record shown by MyLocationOverlay.
package com.baidu.mapapi.map;

public class LocationData {

	public double latitude;
	public double longitude;
	/** Heading in degrees. */
	public float direction;
}
