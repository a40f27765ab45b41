// Stand-in for Baidu's map engine manager: there is no engine to start or stop.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {

	public BMapManager(Context context) {
	}

	public void destroy() {
	}
}
