/*
 * Tests registration, and number change, through RegistOneActivity. The constructor opens that
 * screen from MoreActivity's register row, and JUnit builds a new instance for each test, so every
 * case starts on a fresh screen. askCode types a number, ticks the agreement, taps next and takes
 * the SetyzmActivity once the first screen finishes. register goes on with the code from
 * Accounts.smsCode into RegistFinishActivity, fills name, certificate type, card, sex, birth date
 * and passwords, and waits for that screen to finish. Results are read from the user row in the
 * HospitalServer store or from the f_id the app saved in prefs.
 */
package cn.zallelio.communityhospital.activity;

import static cn.zallelio.communityhospital.AppTest.waitFor;
import static cn.zallelio.communityhospital.activity.Accounts.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;
import cn.zallelio.communityhospital.until.PrefsHelper;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.HospitalServer;
import standin.Store;

@RunWith(StandInTestRunner.class)
public class RegistOneActivityTest {

	private final RegistOneActivity one;

	public RegistOneActivityTest() {
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		more.findViewById(R.id.more_register_row).performClick();
		one = AppTest.next(more);
	}

	/** Asks for a code for the number, agreeing to the terms, and goes on to the code screen. */
	private SetyzmActivity askCode(String mobile) {
		type(one, R.id.phone, mobile);
		((CheckBox) one.findViewById(R.id.agree)).setChecked(true);
		one.findViewById(R.id.next).performClick();
		// The code request is asynchronous, and the next screen is taken only after this one
		// closes.
		waitFor(one::isFinishing);
		return AppTest.next(one);
	}

	/** Registers the number through the screens as 周新, with a passport, 女 and a birth date. */
	private RegistFinishActivity register(String mobile) {
		SetyzmActivity code = askCode(mobile);
		// The code Accounts.smsCode gives for this number is the one the code screen accepts.
		type(code, R.id.code, Accounts.smsCode(mobile));
		code.findViewById(R.id.done).performClick();
		RegistFinishActivity profile = AppTest.next(code);

		type(profile, R.id.name, "周新");
		profile.findViewById(R.id.cert_type_layout).performClick();
		// Certificate item 1 is stored as card_type "2", as the first test checks.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		type(profile, R.id.card, "G1234567");
		profile.findViewById(R.id.sex_layout).performClick();
		// Sex item 1 is stored as 女.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		profile.findViewById(R.id.birth_layout).performClick();
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Months count from 0, so 4 is May and the field shows 1990-05-20.
		date.updateDate(1990, 4, 20);
		date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
		// The date text updates after the picker closes, so the test waits for it.
		waitFor(() -> ((TextView) profile.findViewById(R.id.birth_text)).getText().toString().equals("1990-05-20"));
		type(profile, R.id.passwort, "newpass1");
		type(profile, R.id.confirm_passwort, "newpass1");
		profile.findViewById(R.id.done).performClick();
		waitFor(profile::isFinishing);
		return profile;
	}

	@Test
	public void registerWithPassportSexAndBirthDate() {
		String mobile = Accounts.freshMobile();
		RegistFinishActivity profile = register(mobile);

		Accounts.User user = new Accounts.User(HospitalServer.get().store.find("users", "mobile", mobile));
		// The f_id saved in prefs is the new row's, so the app is logged in as the registered
		// user.
		assertEquals(user.fId, new PrefsHelper(profile).getString("f_id"));
		assertEquals("newpass1", user.get("password"));
		assertEquals("2|G1234567|女|1990-05-20", user.get("card_type") + "|" + user.get("card") + "|"
				+ user.get("sex") + "|" + user.get("birth"));
	}

	@Test
	public void aNewUserBooksForThemselvesByAccountPay() {
		String mobile = Accounts.freshMobile();
		String fId = new PrefsHelper(register(mobile)).getString("f_id");
		// The booking starts from the doctors page of BookingTest, with the newly registered user
		// logged in.
		DoConfirmActivity confirm = BookingTest.fromDoctorsPage();
		confirm.selectUserLayout.performClick();
		JiuZhenListActivity members = AppTest.next(confirm);
		// The patient list holds only 周新, the registered user.
		assertEquals("周新", AppTest.texts((ListView) members.findViewById(R.id.com_list_view)));
		confirm.healthCardInput.setText("H9");

		// submitByAccountPay returns the stored order, which must name the new user as patient.
		JsonObject order = BookingTest.submitByAccountPay(confirm, fId);
		assertEquals("周新", Store.str(order, "truename"));
		assertEquals("周新", BookingTest.payPage(confirm).tv_username.getText().toString());
	}

	@Test
	public void codeScreenCountsDownAndChecksTheCode() {
		SetyzmActivity code = askCode(Accounts.freshMobile());
		TextView resend = (TextView) code.findViewById(R.id.get_code);
		// The resend button stays disabled while the countdown runs.
		assertFalse(resend.isEnabled());
		waitFor(() -> resend.getText().toString().equals("重新获取验证码(29)"));
		// "000000x" is not the sent code; its toast is read at once, so it is rejected without
		// waiting on a reply.
		type(code, R.id.code, "000000x");
		code.findViewById(R.id.done).performClick();
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(code.isFinishing());
	}

	@Test
	public void numberAndTermsAreCheckedFirst() {
		// The checks run in order: the empty number first, then a number already in use without
		// agreement, then with agreement.
		one.findViewById(R.id.next).performClick();
		assertEquals("请输入手机号！", ShadowToast.getTextOfLatestToast());
		type(one, R.id.phone, Accounts.newUser("", 0).mobile);
		one.findViewById(R.id.next).performClick();
		assertEquals("请先同意就医160用户协议再继续！", ShadowToast.getTextOfLatestToast());
		((CheckBox) one.findViewById(R.id.agree)).setChecked(true);
		one.findViewById(R.id.next).performClick();
		// Only the reply knows the number is taken, hence the wait, and the screen must stay open.
		waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(one.isFinishing());
	}

	@Test
	public void failedCodeRequestOffersARetry() {
		String mobile = Accounts.freshMobile();
		type(one, R.id.phone, mobile);
		((CheckBox) one.findViewById(R.id.agree)).setChecked(true);
		// The request fails while Accounts.whileDown runs; the retry button asks again, which
		// succeeds and opens SetyzmActivity.
		Accounts.whileDown(() -> one.findViewById(R.id.next).performClick());
		AlertDialog dialog = Accounts.dialog();
		assertEquals("获取验证码失败，是否重新获取", shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(one::isFinishing);
		assertTrue(shadowOf(one).getNextStartedActivity().getComponent().getClassName().endsWith("SetyzmActivity"));
	}

	@Test
	public void profileFieldsAreChecked() {
		String mobile = Accounts.freshMobile();
		SetyzmActivity code = askCode(mobile);
		type(code, R.id.code, Accounts.smsCode(mobile));
		code.findViewById(R.id.done).performClick();
		RegistFinishActivity profile = AppTest.next(code);
		// Each step supplies the field the step before lacked, so each toast is the next failing
		// check: name, card number, password length (5 is below 6), then the two passwords not
		// matching.
		String[][] steps = { { "", "", "", "", "请输入真实姓名" }, { "周新", "", "", "", "请输入证件号码" },
				{ "周新", "110101199001010011", "12345", "12345", "密码长度不能小于6位" },
				{ "周新", "110101199001010011", "newpass1", "newpass2", "两次密码输入不一致" } };
		for (String[] s : steps) {
			type(profile, R.id.name, s[0]);
			type(profile, R.id.card, s[1]);
			type(profile, R.id.passwort, s[2]);
			type(profile, R.id.confirm_passwort, s[3]);
			profile.findViewById(R.id.done).performClick();
			assertEquals(s[4], ShadowToast.getTextOfLatestToast());
		}
		// Name and card are kept from the last step, and matching six-character passwords are
		// typed, so sex is the next missing field and the screen stays open.
		profile.findViewById(R.id.cert_type_layout).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		type(profile, R.id.passwort, "newpass1");
		type(profile, R.id.confirm_passwort, "newpass1");
		profile.findViewById(R.id.done).performClick();
		assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
		assertFalse(profile.isFinishing());
	}

	@Test
	public void numberIsChangedFromTheProfile() {
		// Changing the number starts from MyEditActivity's phone row, and no agreement tick is
		// made on this path.
		Accounts.User user = Accounts.loggedIn("", 0);
		MyEditActivity edit = Robolectric.buildActivity(MyEditActivity.class).setup().get();
		edit.findViewById(R.id.phone_row).performClick();
		RegistOneActivity change = AppTest.next(edit);
		String mobile = Accounts.freshMobile();
		type(change, R.id.phone, mobile);
		change.findViewById(R.id.next).performClick();
		waitFor(change::isFinishing);
		SetyzmActivity code = AppTest.next(change);
		type(code, R.id.code, Accounts.smsCode(mobile));
		code.findViewById(R.id.done).performClick();
		waitFor(code::isFinishing);
		// After the code is accepted, the logged-in account's stored mobile becomes the new
		// number.
		assertEquals(mobile, user.get("mobile"));
	}
}
