/*
 * Background thread that starts Baidu push work with the application context and the api_key
 * meta-data value; any exception is printed and the thread ends.
 */
package cn.zallelio.communityhospital.activity;

import com.baidu.android.pushservice.PushManager;
import com.baidu.push.example.Utils;

final class PushStartThread2 extends Thread {
	final RegistFinishHandler handler;
	
	PushStartThread2(RegistFinishHandler registFinishhandler) {  this.handler = registFinishhandler; }

	public void run() {
		try {
			PushManager.startWork(handler.activity.getApplicationContext(),
						0, Utils.getMetaValue(handler.activity.self, "api_key"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
