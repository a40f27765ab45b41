/*
 * Posts an image reply on a background thread as a multipart request to the ask/doReply address
 * built from AppConfig.urlFormat. The request carries the given form keys and values, with the
 * activity's imagePath as the content file. The response text goes as message code 2 to the
 * activity's submitHandler; network errors are only logged, and then no message is sent.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Message;

import cn.zallelio.communityhospital.api.MultipartUploader;
import cn.zallelio.communityhospital.until.AppConfig;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

final class ZixunReplyThread extends Thread {
	final ZixunReplyHandler handler;
	private final String[] keys;
	private final String[] values;

	ZixunReplyThread(ZixunReplyHandler handler, String[] keys, String[] values) {
		this.handler = handler;
		this.keys = keys;
		this.values = values;
	}

	@Override
	public final void run() {
		try {
			String apiUrl = String.format(AppConfig.urlFormat, "ask", "doReply");
			String result = MultipartUploader.upload(apiUrl, keys, values, new String[] { "content" }, new String[] { handler.activity.imagePath });

			handler.activity.submitHandler.sendMessage(Message.obtain(handler.activity.submitHandler, 2, result));
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
