// Stand-in for Baidu's search result type of the same name: the nearby search never produces one.
package com.baidu.mapapi.search;

public class MKShareUrlResult {
}
