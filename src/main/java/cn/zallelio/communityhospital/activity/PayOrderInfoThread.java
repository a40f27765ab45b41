/*
 * Uploads the file at activity.path on a background thread once an order exists. The keys and
 * values are sent as form fields, with the file under the field name attach, to the sch/orderFile
 * address built from AppConfig.urlFormat. The server's reply string is posted to
 * activity.confirmHandler with what 2. If the upload throws, the error is printed and no message
 * is posted.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Message;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

import cn.zallelio.communityhospital.api.MultipartUploader;
import cn.zallelio.communityhospital.until.AppConfig;

final class PayOrderInfoThread extends Thread {
	final PayResultHandler owner;
	/**
	 * Indexed in step with values: keys[i] is sent with values[i].
	 */
	private final String[] keys;
	private final String[] values;

	PayOrderInfoThread(PayResultHandler payResultHandler, String[] paramArrayOfString1,
			String[] paramArrayOfString2) {
		this.owner = payResultHandler;
		this.keys = paramArrayOfString1;
		this.values = paramArrayOfString2;
	}

	public final void run() {
		try {
			String str = MultipartUploader.upload(String.format(
				AppConfig.urlFormat, new Object[] { "sch", "orderFile" }),
					this.keys, this.values, new String[] { "attach" },
					new String[] { owner.activity.path });
			owner.activity.confirmHandler.sendMessage(
					Message.obtain(owner.activity.confirmHandler, 2, str));
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
