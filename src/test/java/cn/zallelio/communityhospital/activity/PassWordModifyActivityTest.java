/*
 * Drives the password change screen as a user reaches it: a logged-in account comes from Accounts,
 * MoreActivity's password row is tapped, and the PassWordModifyActivity it starts is taken with
 * AppTest.next. submit fills the old, new and confirm fields and taps done. The tests then read
 * toasts, wait on isFinishing and read the password back from the account row through
 * Accounts.User.get, so a change counts only once the stored data holds it.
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
public class PassWordModifyActivityTest {

	/**
	 * Field initializers run before the constructor body, so this account is already logged in
	 * when MoreActivity is built; the tests treat "pass123" as its current password.
	 */
	private final Accounts.User user = Accounts.loggedIn("", 0);
	private final PassWordModifyActivity modify;

	public PassWordModifyActivityTest() {
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		more.findViewById(R.id.more_password_row).performClick();
		modify = AppTest.next(more);
	}

	private void submit(String old, String password, String confirm) {
		type(modify, R.id.old_password, old);
		type(modify, R.id.new_password, password);
		type(modify, R.id.confirm_password, confirm);
		modify.findViewById(R.id.done).performClick();
	}

	@Test
	public void passwordIsChanged() {
		submit("pass123", "changed9", "changed9");
		// The change request is asynchronous, so the test waits for the screen to close before
		// reading the stored password.
		waitFor(modify::isFinishing);
		assertEquals("changed9", user.get("password"));
	}

	@Test
	public void fieldsAndTheOldPasswordAreCheckedAndAFailedRequestRetried() {
		submit("", "changed9", "changed9");
		assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
		submit("pass123", "", "");
		assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
		submit("pass123", "changed9", "changed8");
		assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
		// "wrong12" passes every local check, so only the reply can reject it; that toast arrives
		// later, hence waitFor, and the screen must stay open.
		submit("wrong12", "changed9", "changed9");
		waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(modify.isFinishing());

		// The request fails while Accounts.whileDown runs; the dialog's positive button sends the
		// same fields again, and that second attempt succeeds.
		Accounts.whileDown(() -> submit("pass123", "changed9", "changed9"));
		AlertDialog dialog = Accounts.dialog();
		assertEquals("修改密码失败，是否重新提交?", shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(modify::isFinishing);
		assertEquals("changed9", user.get("password"));
	}
}
