package cn.zallelio.communityhospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.zallelio.communityhospital.activity.TabMainActivity;
import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.PrefsHelper;
import cn.zallelio.communityhospital.until.QDApplicationContext;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * What the app's tests share: waiting, as a user would, for the background request and the main
 * looper's turn; the logged-in state the log-in screen leaves; following the app to its next screen.
 */
public final class AppTest {

	/** Runs the main looper until the condition holds (at most 10 s). */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			if (System.currentTimeMillis() > end)
				fail("timed out waiting");
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** What LoginHandler stores once the stand-in accepted the user. */
	public static void logIn(Context context, String fId, String mobile) {
		PrefsHelper prefs = new PrefsHelper(context);
		prefs.putString("f_id", fId);
		prefs.putString("mobile", mobile);
		QDApplicationContext.fId = fId;
	}

	/** Starts the screen that the activity started last, with its Intent, as Android would. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T next(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null)
			fail(from.getClass().getSimpleName() + " started no screen");
		try {
			Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(cls, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	/** Posts the form to the stand-in's call as another party does (the pay service, a doctor), not the app. */
	public static void post(String controller, String action, String form) throws IOException {
		HttpURLConnection call = (HttpURLConnection) new URL(String.format(AppConfig.urlFormat, controller, action)).openConnection();
		call.setDoOutput(true);
		try (OutputStream out = call.getOutputStream()) {
			out.write(form.getBytes(StandardCharsets.UTF_8));
		}
		assertEquals(200, call.getResponseCode());
	}

	/** Takes the device off the network, or back on: the app's requests answer null while off. */
	public static void network(boolean on) {
		ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
		shadowOf(manager).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
	}

	/** What a list shows: each row's visible texts joined by spaces, the rows by " | ". */
	public static String texts(AdapterView<?> list) {
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			rows.append(i == 0 ? "" : " | ").append(texts(list.getAdapter().getView(i, null, list)).trim());
		return rows.toString();
	}

	/** The visible texts under a view, joined by spaces. */
	public static String texts(View view) {
		if (view.getVisibility() != View.VISIBLE)
			return "";
		if (view instanceof TextView)
			return ((TextView) view).getText() + " ";
		StringBuilder text = new StringBuilder();
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				text.append(texts(((ViewGroup) view).getChildAt(i)));
		return text.toString();
	}

	/** Starts the tab's screen (首页, 动态, 我的, 更多) with the Intent TabMainActivity gives it, as TabHost would. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T tab(String tag) {
		TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class).setup().get();
		Intent intent = shadowOf(shadowOf(main.getTabHost()).getSpecByTag(tag)).getContentAsIntent();
		try {
			return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}
}
