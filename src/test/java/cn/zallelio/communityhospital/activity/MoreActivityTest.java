/*
 * Tests of the 更多 tab screen. They check which rows show when logged out and when logged in, and
 * which activity each row starts. They also check that turning push off is reported to
 * HospitalServer and that the update check answers with a toast. Each test sets the login state
 * first and then opens the tab through AppTest.tab.
 */
package cn.zallelio.communityhospital.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;
import cn.zallelio.communityhospital.until.PrefsHelper;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.HospitalServer;
import standin.Store;

@RunWith(StandInTestRunner.class)
public class MoreActivityTest {

	/**
	 * Clicks the view with the given id and answers the next Intent the activity started, or null
	 * if the click started nothing. Robolectric hands out each recorded start only once, so taps
	 * must be checked in the order they were made.
	 */
	static Intent tap(MoreActivity more, int row) {
		more.findViewById(row).performClick();
		return shadowOf(more).getNextStartedActivity();
	}

	@Test
	public void loggedOutOffersLogInRegisterAndTheOtherRows() {
		// With an empty name and password the user counts as logged out, which the hidden password
		// and logout rows below check.
		AppTest.logIn(RuntimeEnvironment.getApplication(), "", "");
		MoreActivity more = AppTest.tab("更多");
		assertEquals(View.GONE, more.findViewById(R.id.more_password_row).getVisibility());
		assertEquals(View.GONE, more.findViewById(R.id.more_logout_btn).getVisibility());
		assertEquals(LoginActivity.class.getName(), tap(more, R.id.more_login_row).getComponent().getClassName());
		// Both rows open RegistOneActivity and differ only in the "type" extra: the register row
		// sends none, the other row sends "1".
		Intent register = tap(more, R.id.more_register_row), forgotten = tap(more, R.id.more_register_type_row);
		assertEquals(RegistOneActivity.class.getName(), register.getComponent().getClassName());
		assertEquals(null, register.getStringExtra("type"));
		assertEquals(RegistOneActivity.class.getName(), forgotten.getComponent().getClassName());
		assertEquals("1", forgotten.getStringExtra("type"));
		assertEquals(FeedbackActivity.class.getName(), tap(more, R.id.more_feedback_row).getComponent().getClassName());

		// AppTest.next builds the activity the click started, so the about screen's title and back
		// button can be used and not just its Intent.
		more.findViewById(R.id.more_about_row).performClick();
		AboutActivity about = AppTest.next(more);
		assertEquals("关于我们", ((TextView) about.findViewById(R.id.label_title)).getText().toString());
		about.findViewById(R.id.label_left).performClick();
		assertTrue(about.isFinishing());
	}

	@Test
	public void loggedInOffersToChangeThePassword() {
		ProfileTest.logInNew("杨光");
		MoreActivity more = AppTest.tab("更多");
		assertEquals(View.GONE, more.findViewById(R.id.more_login_row).getVisibility());
		assertEquals(View.VISIBLE, more.findViewById(R.id.more_logout_btn).getVisibility());
		// The password row is reachable only here; the logged-out test finds it GONE.
		assertEquals(PassWordModifyActivity.class.getName(), tap(more, R.id.more_password_row).getComponent().getClassName());
	}

	@Test
	public void pushSwitchOffTellsTheServerTheBindsIds() {
		PrefsHelper prefs = new PrefsHelper(RuntimeEnvironment.getApplication());
		JsonObject user = ProfileTest.logInNew("朱红");
		// The tabs start the push service, whose bind answers the app's receiver.
		MoreActivity more = AppTest.tab("更多");
		// The channel id stays empty until the push bind has answered, so the test waits for it
		// before reading it.
		AppTest.waitFor(() -> !prefs.getString("bd_channelId").isEmpty());
		String channel = prefs.getString("bd_channelId");
		more.findViewById(R.id.more_push_btn).performClick();
		// The switch's request is asynchronous: wait until the apns table has a row for this
		// channel, then check that it records the switch as closed ("1"), the bind's user id and
		// the user's mobile.
		AppTest.waitFor(() -> HospitalServer.get().store.find("apns", "channel_id", channel) != null);
		JsonObject apns = HospitalServer.get().store.find("apns", "channel_id", channel);
		assertEquals("1", Store.str(apns, "close"));
		assertEquals(prefs.getString("bd_userId"), Store.str(apns, "user_id"));
		assertEquals(Store.str(user, "mobile"), Store.str(apns, "phone"));
		assertEquals("关", ((TextView) more.findViewById(R.id.more_push_btn)).getText().toString());
	}

	@Test
	public void updateCheckFindsTheLatestVersion() {
		MoreActivity more = AppTest.tab("更多");
		more.findViewById(R.id.more_update_row).performClick();
		// The check needs no login and answers at once with a toast that this version is the
		// newest.
		assertEquals("您目前的版本已是最新版本", ShadowToast.getTextOfLatestToast());
	}
}
