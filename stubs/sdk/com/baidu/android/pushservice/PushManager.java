// Stand-in for Baidu's push service: starting and stopping it does nothing; no messages come.
package com.baidu.android.pushservice;

import android.content.Context;

public class PushManager {

	public static void startWork(Context context, int loginType, String apiKey) {
	}

	public static void stopWork(Context context) {
	}

	public static void enableLbs(Context context) {
	}
}
