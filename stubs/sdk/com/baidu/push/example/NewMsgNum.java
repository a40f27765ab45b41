// Stand-in for the helpers of Baidu's push demo: the number of new messages of each kind,
// kept in the app's preferences.
package com.baidu.push.example;

import android.content.Context;
import android.content.SharedPreferences;

public class NewMsgNum {

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("new_msg_num", Context.MODE_PRIVATE);
	}

	public static boolean isNew(Context context, String key) {
		return prefs(context).getInt(key, 0) > 0;
	}

	public static int getNewNum(Context context, String key) {
		return prefs(context).getInt(key, 0);
	}

	public static void updateNewNum(Context context, String key, int num) {
		prefs(context).edit().putInt(key, num).commit();
	}
}
