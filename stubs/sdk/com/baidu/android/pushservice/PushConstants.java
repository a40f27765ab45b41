// Stand-in for Baidu's push SDK: the log-in type constant the app passes, and what the push
// service stand-in (PushManager) sends the app's receiver: the ids of its bind, a message, and a
// tap on a message's notification, each with its JSON in EXTRA_CONTENT.
package com.baidu.android.pushservice;

public class PushConstants {
	public static final int LOGIN_TYPE_API_KEY = 0;

	public static final String ACTION_BIND = "com.baidu.android.pushservice.standin.BIND";
	public static final String ACTION_MESSAGE = "com.baidu.android.pushservice.standin.MESSAGE";
	public static final String ACTION_NOTIFICATION_CLICK = "com.baidu.android.pushservice.standin.NOTIFICATION_CLICK";
	public static final String EXTRA_CONTENT = "content";
}
