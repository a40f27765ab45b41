// Stand-in for Baidu's push service on the device. startWork binds the app with a channel id and
// a user id made once on this device and answers the bind to the app's receiver; while bound, each
// message that the push cloud (PushCloud) passes on goes to the receiver and shows a notification,
// whose tap the receiver hears of. stopWork unbinds.
package com.baidu.android.pushservice;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class PushManager {
	private static final String CHANNEL = "push";
	private static int notifications;

	public static void startWork(Context context, int loginType, String apiKey) {
		Context app = context.getApplicationContext();
		SharedPreferences ids = app.getSharedPreferences("push_service", Context.MODE_PRIVATE);
		if (!ids.contains("channel_id")) {
			Random random = new Random();
			ids.edit().putString("channel_id", String.valueOf(Math.abs(random.nextLong())))
					.putString("user_id", String.valueOf(Math.abs(random.nextLong()))).commit();
		}
		Handler main = new Handler(Looper.getMainLooper());
		PushCloud.connect(message -> main.post(() -> deliver(app, message)));
		String bind = new JSONObject(Map.of("channel_id", ids.getString("channel_id", ""), "user_id",
				ids.getString("user_id", ""))).toString();
		main.post(() -> app.sendBroadcast(toApp(app, PushConstants.ACTION_BIND, bind)));
	}

	public static void stopWork(Context context) {
		PushCloud.connect(null);
	}

	public static void enableLbs(Context context) {
	}

	private static Intent toApp(Context app, String action, String content) {
		return new Intent(action).setPackage(app.getPackageName()).putExtra(PushConstants.EXTRA_CONTENT, content);
	}

	private static void deliver(Context app, String message) {
		app.sendBroadcast(toApp(app, PushConstants.ACTION_MESSAGE, message));
		JSONObject fields;
		try {
			fields = new JSONObject(message);
		} catch (JSONException e) {
			return;
		}
		NotificationManager manager = app.getSystemService(NotificationManager.class);
		manager.createNotificationChannel(new NotificationChannel(CHANNEL, "推送", NotificationManager.IMPORTANCE_DEFAULT));
		int id = ++notifications;
		PendingIntent tap = PendingIntent.getBroadcast(app, id, toApp(app, PushConstants.ACTION_NOTIFICATION_CLICK, message),
				PendingIntent.FLAG_IMMUTABLE);
		manager.notify(id, new Notification.Builder(app, CHANNEL).setSmallIcon(android.R.drawable.stat_notify_chat)
				.setContentTitle(fields.optString("title")).setContentText(fields.optString("description"))
				.setContentIntent(tap).setAutoCancel(true).build());
	}
}
