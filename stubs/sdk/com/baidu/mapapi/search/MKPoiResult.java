// Stand-in for Baidu's place search result: the places found, nearest first.
package com.baidu.mapapi.search;

import java.util.ArrayList;
import java.util.List;

public class MKPoiResult {

	private final ArrayList<MKPoiInfo> pois;
	private final List<MKCityListInfo> cities = new ArrayList<MKCityListInfo>();

	MKPoiResult(ArrayList<MKPoiInfo> pois) {
		this.pois = pois;
	}

	public int getCurrentNumPois() {
		return pois.size();
	}

	public ArrayList<MKPoiInfo> getAllPoi() {
		return pois;
	}

	/** The local list holds one city, so no other city is ever suggested. */
	public int getCityListNum() {
		return cities.size();
	}

	public MKCityListInfo getCityListInfo(int index) {
		return cities.get(index);
	}
}
