/*
 * Tests the login screen reached from the more screen's login row. A successful login stores the
 * user's f_id and mobile in preferences and closes the screen. Blank fields get a toast, and a
 * wrong password gets a toast while the screen stays open and f_id stays empty. A server outage
 * shows a retry dialog whose positive button repeats the login and completes it.
 */
package cn.zallelio.communityhospital.activity;

import static cn.zallelio.communityhospital.AppTest.waitFor;
import static cn.zallelio.communityhospital.activity.Accounts.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;
import cn.zallelio.communityhospital.until.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

@RunWith(StandInTestRunner.class)
public class LoginActivityTest {

	/**
	 * Each test instance gets its own account from Accounts.newUser, which supplies the mobile to
	 * type and the expected f_id.
	 */
	private final Accounts.User user = Accounts.newUser("", 0);
	private final LoginActivity login;

	/**
	 * The login screen is opened in the constructor, so every test starts from a newly opened
	 * screen reached through the more row.
	 */
	public LoginActivityTest() {
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		more.findViewById(R.id.more_login_row).performClick();
		login = AppTest.next(more);
	}

	/**
	 * Fills both fields before pressing login, so each call replaces what the previous one typed.
	 */
	private void logIn(String mobile, String password) {
		type(login, R.id.et_username, mobile);
		type(login, R.id.et_password, password);
		login.findViewById(R.id.login_login).performClick();
	}

	@Test
	public void logInKeepsTheUserAndCloses() {
		logIn(user.mobile, "pass123");
		// The login finishes asynchronously, so preferences are read only after the screen is
		// finishing.
		waitFor(login::isFinishing);
		PrefsHelper prefs = new PrefsHelper(login);
		assertEquals(user.fId, prefs.getString("f_id"));
		assertEquals(user.mobile, prefs.getString("mobile"));
	}

	@Test
	public void emptyFieldsAndAWrongPasswordKeepTheScreen() {
		logIn("", "pass123");
		assertEquals("请输入您的账号", ShadowToast.getTextOfLatestToast());
		logIn(user.mobile, "");
		assertEquals("请输入您的密码", ShadowToast.getTextOfLatestToast());
		logIn(user.mobile, "wrong1");
		waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(login.isFinishing());
		// An empty f_id after the failed attempts shows that none of them stored a user.
		assertTrue(new PrefsHelper(login).getString("f_id").isEmpty());
	}

	@Test
	public void failedLogInOffersARetry() {
		// whileDown runs the login while the server is unavailable, so the attempt fails and
		// leaves the retry dialog for Accounts.dialog to return.
		Accounts.whileDown(() -> logIn(user.mobile, "pass123"));
		AlertDialog dialog = Accounts.dialog();
		assertEquals("登录失败，是否重新登录", shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(login::isFinishing);
		assertEquals(user.fId, new PrefsHelper(login).getString("f_id"));
	}
}
