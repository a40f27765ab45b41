package cn.zallelio.communityhospital.chat;

import android.os.Environment;

import cn.zallelio.communityhospital.until.AppConfig;

import java.io.File;

/**
 * Where the chat screens send their messages and keep the voice and picture files they fetch.
 */
public final class ChatConfig {

	/** The API URL, filled with the controller and the action. */
	public static String requestUrlPrefix = AppConfig.urlFormat;
	/** Where a file message is posted. */
	public static String requestUrl = String.format(AppConfig.urlFormat, "mine", "reply");
	public static final String DOWNLOADPATH = Environment.getExternalStorageDirectory().getPath()
			+ "/communityhospital/chat";

	static {
		new File(DOWNLOADPATH).mkdirs();
	}
}
