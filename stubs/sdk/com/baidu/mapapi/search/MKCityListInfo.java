// Stand-in for Baidu's "found in another city" record of a search result.
package com.baidu.mapapi.search;

public class MKCityListInfo {

	public String city;
	public int num;
}
