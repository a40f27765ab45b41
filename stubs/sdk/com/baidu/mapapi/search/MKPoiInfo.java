// Stand-in for Baidu's place record in a search result.
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKPoiInfo {

	public String uid;
	public String name;
	public String address;
	public GeoPoint pt;
	public boolean hasCaterDetails;
}
