// Stand-in for Baidu's push SDK: the log-in type constant the app passes.
package com.baidu.android.pushservice;

public class PushConstants {
	public static final int LOGIN_TYPE_API_KEY = 0;
}
