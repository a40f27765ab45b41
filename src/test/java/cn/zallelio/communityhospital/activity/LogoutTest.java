/*
 * Checks the two ways a user ends up logged out. One is the more tab's logout button after its
 * confirm dialog; the other is an account with f_state "2", noticed by the home and mine tabs.
 * Each case ends in assertLoggedOutAtHome, which first waits for f_id and mobile to be cleared and
 * AppConfig.user to be null. It then advances the main looper 100 ms, so the delayed step that
 * shows 首页 has run.
 */
package cn.zallelio.communityhospital.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;
import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.PrefsHelper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(StandInTestRunner.class)
public class LogoutTest {

	/**
	 * Reads the application's preferences, the same ones the activities under test write when
	 * logging in and out.
	 */
	private final PrefsHelper prefs = new PrefsHelper(RuntimeEnvironment.getApplication());

	/** The tab host, showing the tab of the given tag; returns that tab's Intent. */
	private static Intent showTab(TabMainActivity tabs, String tag) {
		tabs.getTabHost().setCurrentTabByTag(tag);
		// Returns the tab spec's content Intent, so a test can build that tab's activity itself
		// with Robolectric.
		return shadowOf(shadowOf(tabs.getTabHost()).getSpecByTag(tag)).getContentAsIntent();
	}

	/** The logged-out state and, once the restart task ran, the home tab in front. */
	private void assertLoggedOutAtHome(TabMainActivity tabs) {
		AppTest.waitFor(() -> prefs.getString("f_id").isEmpty());
		assertEquals("", prefs.getString("mobile"));
		assertNull(AppConfig.user);
		// The switch back to the home tab is posted with a delay, so the looper is advanced before
		// the current tag is read.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals("首页", tabs.getTabHost().getCurrentTabTag());
	}

	@Test
	public void logOutOnTheMoreTabLeavesTheUserLoggedOutAtHome() {
		AppTest.logIn(RuntimeEnvironment.getApplication(), "9180", "13900009180");
		TabMainActivity tabs = Robolectric.buildActivity(TabMainActivity.class).setup().get();
		// The more activity is built from the 更多 tab's own Intent, as the tab host would start it.
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class, showTab(tabs, "更多")).setup().get();

		more.findViewById(R.id.more_logout_btn).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确认要退出登陆吗?", shadowOf(confirm).getMessage().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertLoggedOutAtHome(tabs);
	}

	@Test
	public void aBlockedUserIsLoggedOutByTheHomeAndMineTabs() {
		TabMainActivity tabs = Robolectric.buildActivity(TabMainActivity.class).setup().get();
		showTab(tabs, "我的");
		// openHome adds user 9181 with f_state "2" and logs in; loading the home tab then logs
		// that user out.
		MainActivityTest.openHome("9181", "2");
		assertLoggedOutAtHome(tabs);

		// The same user logs in again, and building the mine tab shows that it also logs that user
		// out.
		AppTest.logIn(RuntimeEnvironment.getApplication(), "9181", "1390009181");
		Robolectric.buildActivity(MyActivity.class, showTab(tabs, "我的")).setup();
		assertLoggedOutAtHome(tabs);
	}
}
