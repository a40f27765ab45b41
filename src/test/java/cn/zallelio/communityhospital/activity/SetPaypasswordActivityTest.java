/*
 * Tests setting a pay password when the pay check finds none. open() goes from the identify-code
 * screen's button through the phone-number screen and the SMS code screen to the pay-password
 * screen, for a logged-in account. submit() types the same value in both fields, so only the
 * length rules and the request are exercised. On success the password is stored for the account
 * and the recharge screen opens with type "2".
 */
package cn.zallelio.communityhospital.activity;

import static cn.zallelio.communityhospital.AppTest.waitFor;
import static cn.zallelio.communityhospital.activity.Accounts.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

@RunWith(StandInTestRunner.class)
public class SetPaypasswordActivityTest {

	/** The pay check finds no pay password: the number, its SMS code, then the new pay password. */
	private static SetPaypasswordActivity open(Accounts.User user) {
		GetIdentifyCodeActivity check = Robolectric.buildActivity(GetIdentifyCodeActivity.class).setup().get();
		check.findViewById(R.id.button).performClick();
		// The check behind the button answers asynchronously, and the next screen starts only
		// after that.
		waitFor(() -> shadowOf(check).peekNextStartedActivity() != null);
		CheckPaypasswordActivity phone = AppTest.next(check);
		type(phone, R.id.edit_phone_edit, user.mobile);
		phone.findViewById(R.id.title_next).performClick();
		waitFor(phone::isFinishing);
		SetyzmActivity code = AppTest.next(phone);
		type(code, R.id.code, Accounts.smsCode(user.mobile));
		code.findViewById(R.id.done).performClick();
		return AppTest.next(code);
	}

	private static void submit(SetPaypasswordActivity set, String password) {
		type(set, R.id.pay_password, password);
		type(set, R.id.confirm_pay_password, password);
		set.findViewById(R.id.submit_ensure).performClick();
	}

	@Test
	public void payPasswordIsSetAndTheRechargeFollows() {
		Accounts.User user = Accounts.loggedIn("", 0);
		SetPaypasswordActivity set = open(user);
		submit(set, "135790");
		// Success shows as the recharge screen starting, and its toast and stored password are
		// checked after that.
		waitFor(() -> shadowOf(set).peekNextStartedActivity() != null);
		assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());
		assertEquals("135790", user.get("paypwd"));
		Intent next = shadowOf(set).getNextStartedActivity();
		assertEquals(JiFenChongZhiActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("2", next.getStringExtra("type"));
	}

	@Test
	public void lengthIsCheckedAndAFailedRequestRetried() {
		Accounts.User user = Accounts.loggedIn("", 0);
		SetPaypasswordActivity set = open(user);
		// Five digits is below the minimum of 6 and 21 characters is above the maximum of 20. Both
		// toasts come at once, with no wait.
		submit(set, "13579");
		assertEquals("密码长度不能小于6位", ShadowToast.getTextOfLatestToast());
		submit(set, "123456789012345678901");
		assertEquals("密码长度不能大于20位", ShadowToast.getTextOfLatestToast());

		// The failed request here raises a load-failed dialog, a different message from the one in
		// the password reset.
		Accounts.whileDown(() -> submit(set, "135790"));
		AlertDialog dialog = Accounts.dialog();
		assertEquals("加载失败，是否重新加载?", shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> shadowOf(set).peekNextStartedActivity() != null);
		assertEquals("135790", user.get("paypwd"));
	}
}
