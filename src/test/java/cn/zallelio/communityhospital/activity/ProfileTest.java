package cn.zallelio.communityhospital.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.until.AppConfig;

import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.HospitalServer;
import standin.Store;

/** What the profile tests share: a user and members of their own (user ids from 15001), pickers, the one-field editor, a swipe, the network. */
final class ProfileTest {
	private static NetworkInfo network;

	/** Stores a user as registration does and logs it in. */
	static JsonObject logInNew(String truename) {
		Store store = HospitalServer.get().store;
		JsonObject user = new JsonObject();
		String fId, mobile;
		// The store's next id, not a count of this class: each Robolectric sandbox (a graphics mode
		// of its own) has its own copy of this class, but all share the store.
		synchronized (store) {
			fId = String.valueOf(Math.max(15001, Integer.parseInt(store.nextId("users", "f_id"))));
			mobile = String.valueOf(15500000000L + Integer.parseInt(fId));
			user.addProperty("f_id", fId);
			store.table("users").add(user);
		}
		user.addProperty("mobile", mobile);
		user.addProperty("password", "123456");
		user.addProperty("truename", truename);
		user.addProperty("sex", "1");
		user.addProperty("birth", "1980-02-03");
		user.addProperty("card_type", "1");
		user.addProperty("f_state", "1");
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

	/** Taps the row and picks the item of the list dialog it shows. */
	static void pick(Activity activity, int row, int item) {
		activity.findViewById(row).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
	}

	/** Taps the row and sets the date picker it shows (month from 0). */
	static void date(Activity activity, int row, int year, int month, int day) {
		activity.findViewById(row).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(year, month, day);
		picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Stores a family member of the user, as the member form would. */
	static JsonObject member(JsonObject user, String truename) {
		JsonObject m = new JsonObject();
		m.addProperty("member_id", HospitalServer.get().store.nextId("members", "member_id"));
		m.addProperty("f_id", user.get("f_id").getAsString());
		m.addProperty("truename", truename);
		m.addProperty("sex", "2");
		m.addProperty("birth", "1950-07-08");
		m.addProperty("card_type", "1");
		m.addProperty("job", "7");
		HospitalServer.get().store.table("members").add(m);
		return m;
	}

	/** A finger drags the row at position to the left, as to show its delete button. */
	static void swipeLeft(ListView list, int position) {
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		float y = row.getTop() + row.getHeight() / 2f;
		int[] xs = { list.getWidth() - 10, list.getWidth() / 2, 10 };
		for (int i = 0; i < 3; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 1 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
			list.dispatchTouchEvent(MotionEvent.obtain(0, i * 50, action, xs[i], y, 0));
		}
	}

	/** Takes the device off the network, or puts it back. */
	static void online(boolean on) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		if (network == null)
			network = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(on ? network : null);
	}
}
