// Stand-in for Baidu's location SDK: the options the app sets; the stand-in's one fix needs none.
package com.baidu.location;

public class LocationClientOption {

	public void setOpenGps(boolean openGps) {
	}

	public void setCoorType(String coorType) {
	}
}
