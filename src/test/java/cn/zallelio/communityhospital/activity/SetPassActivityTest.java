/*
 * Tests resetting a forgotten password for a fresh account from Accounts. forgotPassword() walks
 * from the log-in screen's link through the phone-number screen and the SMS code screen to the
 * password screen. submit() fills both fields and taps done. The checks go in order: empty,
 * missing confirmation, mismatch, too short, then a request that fails once and is retried.
 */
package cn.zallelio.communityhospital.activity;

import static cn.zallelio.communityhospital.AppTest.waitFor;
import static cn.zallelio.communityhospital.activity.Accounts.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

@RunWith(StandInTestRunner.class)
public class SetPassActivityTest {

	/**
	 * A new account per test instance. Its mobile and SMS code drive the flow, and its stored
	 * password is read back to confirm the reset.
	 */
	private final Accounts.User user = Accounts.newUser("", 0);

	/** From the log-in screen's forgotten-password link, through the SMS code, to the new password. */
	private SetPassActivity forgotPassword() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.login_forgot_pass).performClick();
		RegistOneActivity one = AppTest.next(login);
		type(one, R.id.phone, user.mobile);
		one.findViewById(R.id.next).performClick();
		// The phone screen finishes only after its request answers, so the wait comes before
		// taking the next screen.
		waitFor(one::isFinishing);
		SetyzmActivity code = AppTest.next(one);
		type(code, R.id.code, Accounts.smsCode(user.mobile));
		code.findViewById(R.id.done).performClick();
		return AppTest.next(code);
	}

	private static void submit(SetPassActivity pass, String password, String confirm) {
		type(pass, R.id.passwort, password);
		type(pass, R.id.confirm_passwort, confirm);
		pass.findViewById(R.id.done).performClick();
	}

	@Test
	public void forgottenPasswordIsSetAgain() {
		SetPassActivity pass = forgotPassword();
		submit(pass, "again77", "again77");
		waitFor(pass::isFinishing);
		assertEquals("again77", user.get("password"));
	}

	@Test
	public void passwordsAreCheckedAndAFailedRequestRetried() {
		SetPassActivity pass = forgotPassword();
		submit(pass, "", "");
		// The first three checks are local and their toasts show at once. The length toast arrives
		// only after the request, hence the wait.
		assertEquals(pass.getString(R.string.set_login_pass_empty), ShadowToast.getTextOfLatestToast());
		submit(pass, "again77", "");
		assertEquals(pass.getString(R.string.set_login_pass_empty1), ShadowToast.getTextOfLatestToast());
		submit(pass, "again77", "again78");
		assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
		submit(pass, "short", "short");
		waitFor(() -> "密码长度不能小于6位".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(pass.isFinishing());

		// The submit runs while requests fail, so the retry dialog appears. Its positive button
		// repeats the request once requests work again.
		Accounts.whileDown(() -> submit(pass, "again77", "again77"));
		AlertDialog dialog = Accounts.dialog();
		assertEquals("请求失败，是否重新请求?", shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(pass::isFinishing);
		assertEquals("again77", user.get("password"));
	}
}
