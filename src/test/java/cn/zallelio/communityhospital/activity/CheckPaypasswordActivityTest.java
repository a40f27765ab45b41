/*
 * Opens the pay-password check with type "1". It first sends an empty phone number, then sends the
 * user's number while the server is down, which raises the code-request failure dialog. The screen
 * stays open until that dialog's positive button is pressed. Then it finishes and starts
 * SetyzmActivity with pay_type "2".
 */
package cn.zallelio.communityhospital.activity;

import static cn.zallelio.communityhospital.AppTest.waitFor;
import static cn.zallelio.communityhospital.activity.Accounts.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The pay check's way to a new pay password; its success path is in SetPaypasswordActivityTest. */
@RunWith(StandInTestRunner.class)
public class CheckPaypasswordActivityTest {

	@Test
	public void emptyNumberAndAFailedCodeRequest() {
		Accounts.User user = Accounts.loggedIn("", 0);
		CheckPaypasswordActivity phone = Robolectric.buildActivity(CheckPaypasswordActivity.class,
				new Intent().putExtra("type", "1")).setup().get();
		// With the phone field empty the next button only toasts and makes no request.
		phone.findViewById(R.id.title_next).performClick();
		assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

		type(phone, R.id.edit_phone_edit, user.mobile);
		// The click runs while the server is down, so the code request fails and the dialog
		// appears instead of the next page.
		Accounts.whileDown(() -> phone.findViewById(R.id.title_next).performClick());
		AlertDialog dialog = Accounts.dialog();
		assertEquals("获取验证码失败，是否重新登录", shadowOf(dialog).getMessage());
		assertFalse(phone.isFinishing());
		// The positive button finishes the screen; finishing happens asynchronously, so the test
		// waits for it before reading the started intent.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(phone::isFinishing);
		Intent code = shadowOf(phone).getNextStartedActivity();
		assertEquals(SetyzmActivity.class.getName(), code.getComponent().getClassName());
		assertEquals("2", code.getStringExtra("pay_type"));
	}
}
