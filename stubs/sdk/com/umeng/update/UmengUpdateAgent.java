// Stand-in for Umeng's update SDK: every check finds that the app is the latest version.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

	/** The status of a check that found no newer version. */
	private static final int NO_UPDATE = 1;

	private static UmengUpdateListener listener;

	public static void setUpdateListener(UmengUpdateListener updateListener) {
		listener = updateListener;
	}

	public static void setUpdateCheckConfig(boolean check) {
	}

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
	}

	/** The silent check at start: no update, so nothing shows. */
	public static void update(Context context) {
	}

	/** The check the user asks for: the listener hears that there is no update. */
	public static void forceUpdate(Context context) {
		if (listener != null) {
			listener.onUpdateReturned(NO_UPDATE, null);
		}
	}

	public static void showUpdateDialog(Context context, UpdateResponse response) {
	}
}
