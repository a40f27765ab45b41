package cn.zallelio.communityhospital.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.until.AppConfig;

import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import standin.HospitalServer;

/** What the profile tests share: a user of their own (ids from 15001), the one-field editor, the network. */
final class ProfileTest {
	private static int users;
	private static NetworkInfo network;

	/** Stores a user as registration does and logs it in. */
	static JsonObject logInNew(String truename) {
		String fId = String.valueOf(15000 + ++users), mobile = String.valueOf(15500000000L + users);
		JsonObject user = new JsonObject();
		user.addProperty("f_id", fId);
		user.addProperty("mobile", mobile);
		user.addProperty("password", "123456");
		user.addProperty("truename", truename);
		user.addProperty("sex", "1");
		user.addProperty("birth", "1980-02-03");
		user.addProperty("card_type", "1");
		user.addProperty("f_state", "1");
		HospitalServer.get().store.table("users").add(user);
		AppConfig.user = null;
		AppTest.logIn(RuntimeEnvironment.getApplication(), fId, mobile);
		return user;
	}

	/** Taps the row, types the text into the UserEditSomeActivity it opens and saves it. */
	static void edit(Activity from, int row, String text) {
		from.findViewById(row).performClick();
		UserEditSomeActivity some = AppTest.next(from);
		((EditText) some.findViewById(R.id.edit)).setText(text);
		some.findViewById(R.id.title_top_right).performClick();
		shadowOf(from).receiveResult(some.getIntent(), shadowOf(some).getResultCode(), shadowOf(some).getResultIntent());
	}

	/** Takes the device off the network, or puts it back. */
	static void online(boolean on) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		if (network == null)
			network = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(on ? network : null);
	}
}
