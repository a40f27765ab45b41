// Stand-in for Baidu's location SDK: the app's side of a location fix.
package com.baidu.location;

public interface BDLocationListener {

	void onReceiveLocation(BDLocation location);
}
