/*
 * Starts the push service on its own thread using the application context, the 0 argument as given
 * and the api_key metadata value of the activity; any exception is printed and the thread ends.
 */
package cn.zallelio.communityhospital.activity;

import com.baidu.android.pushservice.PushManager;
import com.baidu.push.example.Utils;

final class PushStartThread3 extends Thread {

	final SetPassHandler handler;

	PushStartThread3(SetPassHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		try {
			PushManager.startWork(handler.activity.getApplicationContext(),
					0,
					Utils.getMetaValue(handler.activity, "api_key"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
