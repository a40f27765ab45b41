/*
 * Tests paying for a private doctor with points. open() writes a doctor id and name into prefs on
 * a GetIdentifyCodeActivity, taps its button and waits for the PayScoreActivity it starts; pay()
 * types the pay password and taps submit. Outcomes are read from toasts, the success screen and
 * the HospitalServer store, where the user's score and the my_doctors rows live. The two tests
 * show a price of 3000 points: 5000 drops to 2000, and 3000 drops to 0.
 */
package cn.zallelio.communityhospital.activity;

import static cn.zallelio.communityhospital.AppTest.waitFor;
import static cn.zallelio.communityhospital.activity.Accounts.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;
import cn.zallelio.communityhospital.until.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.HospitalServer;
import standin.Store;

@RunWith(StandInTestRunner.class)
public class PayScoreActivityTest {

	/** The doctor the private-doctor screen kept, then the pay check that opens paying. */
	private static PayScoreActivity open() {
		GetIdentifyCodeActivity check = Robolectric.buildActivity(GetIdentifyCodeActivity.class).setup().get();
		PrefsHelper prefs = new PrefsHelper(check);
		// Written after setup and before the tap; the success message later names 王芳, and the
		// bought row carries doctor_id "2".
		prefs.putString("doctor_id", "2");
		prefs.putString("doc_name", "王芳");
		check.findViewById(R.id.button).performClick();
		// The check answers asynchronously, so the test waits for a started intent before
		// AppTest.next takes it.
		waitFor(() -> shadowOf(check).peekNextStartedActivity() != null);
		return AppTest.next(check);
	}

	private static void pay(PayScoreActivity pay, String password) {
		type(pay, R.id.pay_password, password);
		pay.findViewById(R.id.submit_ensure).performClick();
	}

	@Test
	public void payingWithPointsBuysThePrivateDoctor() {
		// The pay password is 246810 and the balance 5000, enough for the 3000-point price.
		Accounts.User user = Accounts.loggedIn("246810", 5000);
		PayScoreActivity pay = open();
		pay(pay, "246810");
		waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
		PayMyDocSucessActivity done = AppTest.next(pay);
		assertEquals(done.getString(R.string.pay_mydoc_success, "王芳"),
				((TextView) done.findViewById(R.id.message)).getText().toString());
		// 5000 minus the 3000 price leaves 2000.
		assertEquals("2000", user.get("score"));
		Store store = HospitalServer.get().store;
		// Exactly one my_doctors row must link this user to doctor 2, so a second row from a
		// repeated purchase would fail the test.
		assertEquals(1, store.filter("my_doctors", d -> Store.str(d, "f_id").equals(user.fId)
				&& Store.str(d, "doctor_id").equals("2")).size());
	}

	@Test
	public void passwordAndPointsAreCheckedAndAFailedPayRetried() {
		Accounts.User user = Accounts.loggedIn("246810", 1000);
		PayScoreActivity pay = open();
		// Four characters fail the six-character check before any request, so the toast is read at
		// once without waiting.
		pay(pay, "2468");
		assertEquals("密码长度不能小于6位", ShadowToast.getTextOfLatestToast());
		// Six characters pass the length check, so the wrong password is only caught by the reply.
		pay(pay, "135790");
		waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
		// The right password with 1000 points, below the 3000 price, gets the insufficient-points
		// toast.
		pay(pay, "246810");
		waitFor(() -> "积分不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));

		// Raises the stored balance to exactly the price, so the retried payment must leave 0.
		user.row.addProperty("score", "3000");
		Accounts.whileDown(() -> pay(pay, "246810"));
		AlertDialog dialog = Accounts.dialog();
		// A failed payment shows this dialog, and its positive button resends the payment.
		assertEquals("取消失败，是否重新提交?", shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> "0".equals(user.get("score")));
	}
}
