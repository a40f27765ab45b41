package cn.zallelio.communityhospital.activity;

import static cn.zallelio.communityhospital.AppTest.waitFor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.widget.EditText;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.until.AppConfig;

import com.google.gson.JsonObject;

import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.HospitalServer;
import standin.Store;

/**
 * What the account and points tests share: users of the stand-in that only one test knows, typing,
 * requests while the stand-in can't be reached, and the dialog the app then shows.
 */
final class Accounts {
	private static final AtomicInteger NEXT = new AtomicInteger((int) (System.nanoTime() % 10000000));

	static final class User {
		final String fId, mobile;
		final JsonObject row;

		User(JsonObject row) {
			this.row = row;
			fId = Store.str(row, "f_id");
			mobile = Store.str(row, "mobile");
		}

		String get(String field) {
			return Store.str(row, field);
		}
	}

	/** A new user, logged in as LoginHandler leaves it. */
	static User loggedIn(String paypwd, int score) {
		User user = newUser(paypwd, score);
		AppTest.logIn(RuntimeEnvironment.getApplication(), user.fId, user.mobile);
		return user;
	}

	/** A number that no user has yet. */
	static String freshMobile() {
		return String.format("168%08d", NEXT.incrementAndGet() % 100000000);
	}

	/** A new user with log-in password "pass123", the pay password given ("" for none) and points. */
	static User newUser(String paypwd, int score) {
		Store store = HospitalServer.get().store;
		JsonObject row = new JsonObject();
		synchronized (store) {
			// Above the fixed ids that other tests give their users.
			row.addProperty("f_id", String.valueOf(Math.max(30000, Integer.parseInt(store.nextId("users", "f_id")))));
			row.addProperty("mobile", freshMobile());
			row.addProperty("password", "pass123");
			row.addProperty("paypwd", paypwd);
			row.addProperty("score", String.valueOf(score));
			store.table("users").add(row);
		}
		return new User(row);
	}

	/** The code the stand-in last sent to the number by SMS. */
	static String smsCode(String mobile) {
		return Store.str(HospitalServer.get().store.find("sms_codes", "mobile", mobile), "code");
	}

	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** Runs the action with the stand-in out of reach, so the app's requests get no answer. */
	static void whileDown(Runnable action) {
		String url = AppConfig.urlFormat;
		AppConfig.urlFormat = "http://127.0.0.1:1/%s/%s";
		try {
			action.run();
		} finally {
			AppConfig.urlFormat = url;
		}
	}

	/** Waits for the app's own dialog (not the request's progress dialog). */
	static AlertDialog dialog() {
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing());
		return ShadowAlertDialog.getLatestAlertDialog();
	}
}
