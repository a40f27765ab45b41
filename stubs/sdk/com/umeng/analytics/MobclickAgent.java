// Stand-in for Umeng's analytics SDK: the app's page-time calls, recorded nowhere.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
