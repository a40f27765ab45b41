/*
 * Tests buying the private-doctor service from the doctor home. open() logs in a new user with a
 * given score and pay password 123456 through DocTests, opens DocMainActivity through
 * DocMainActivityTest.open, taps grid item 3, and waits until the RechargeMyselfDocAcyivity has
 * loaded both the doctor detail and the user. pay() taps buy, types a password into the latest
 * dialog and confirms. score() reads points from the HospitalServer store, so the assertions check
 * what the server kept. The price is 3000 points.
 */
package cn.zallelio.communityhospital.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;
import cn.zallelio.communityhospital.adapter.PointsRechargeDialog;
import cn.zallelio.communityhospital.chat.ChatCompositeActivity;
import cn.zallelio.communityhospital.until.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.HospitalServer;
import standin.Store;

@RunWith(StandInTestRunner.class)
public class RechargeMyselfDocAcyivityTest {

	/** The doctor home's 私人医生, for a user who never bought the service. */
	private static RechargeMyselfDocAcyivity open(String fId, String score) {
		// Each test passes its own f_id, 13801 to 13803, so one case's score and purchase rows do
		// not affect another's.
		DocTests.logInNewUser(RuntimeEnvironment.getApplication(), fId, score, "123456");
		DocMainActivity home = DocMainActivityTest.open("1", "1", "1");
		home.gridView.performItemClick(null, 3, 3);
		RechargeMyselfDocAcyivity buy = AppTest.next(home);
		// Both load asynchronously, and the tests read the doctor's name, price and fans straight
		// away.
		AppTest.waitFor(() -> buy.docDetail != null && buy.user != null);
		return buy;
	}

	private static void pay(RechargeMyselfDocAcyivity buy, String password) {
		buy.findViewById(R.id.btn_buy).performClick();
		// With enough points this is the password dialog; with too few it is a
		// PointsRechargeDialog instead, as the second test shows.
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.input)).setText(password);
		dialog.findViewById(R.id.confirm).performClick();
	}

	private static String score(String fId) {
		return Store.str(HospitalServer.get().store.find("users", "f_id", fId), "score");
	}

	@Test
	public void buysTheServiceWithPointsAndThePayPassword() {
		RechargeMyselfDocAcyivity buy = open("13801", "5000");
		assertEquals("李明", buy.nameText.getText().toString());
		assertEquals("3000", buy.priceText.getText().toString());
		assertEquals("+关注", buy.fieldOneText.getText().toString());
		// The fan count is read before following, because after the follow the screen must show it
		// plus one.
		int fans = Integer.parseInt(buy.docDetail.getFans());
		buy.fieldOneText.performClick();
		AppTest.waitFor(() -> buy.fieldOneText.getText().toString().equals("已关注"));
		assertEquals("粉丝 " + (fans + 1), buy.fieldTwoText.getText().toString());

		pay(buy, "000000");
		AppTest.waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
		// A rejected password leaves the score at 5000.
		assertEquals("5000", score("13801"));

		pay(buy, "123456");
		AppTest.waitFor(() -> "购买成功".equals(ShadowToast.getTextOfLatestToast()));
		// 5000 minus the 3000 price leaves 2000, and the new my_doctors row has a term of "30天".
		assertEquals("2000", score("13801"));
		assertEquals("30天", Store.str(HospitalServer.get().store.filter("my_doctors", m -> Store.str(m, "f_id").equals("13801")).get(0), "time"));
		PayMyDocSucessActivity done = AppTest.next(buy);
		assertTrue(AppTest.texts((View) done.findViewById(R.id.message)).trim().contains("李明"));
		// The success screen's button starts ChatCompositeActivity.
		done.findViewById(R.id.button).performClick();
		Intent chat = shadowOf(done).getNextStartedActivity();
		assertEquals(ChatCompositeActivity.class.getName(), chat.getComponent().getClassName());
	}

	@Test
	public void shortPointsOfferARechargeAndAFailedPaymentCanBeSentAgain() {
		// 1000 points is below the 3000 price, so buy opens the recharge dialog instead of asking
		// for a password, and pay_type "2" is saved in prefs.
		RechargeMyselfDocAcyivity poor = open("13802", "1000");
		poor.findViewById(R.id.btn_buy).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof PointsRechargeDialog);
		assertEquals("2", new PrefsHelper(poor).getString("pay_type"));

		// 3000 is exactly the price, so the payment that finally succeeds must leave 0.
		RechargeMyselfDocAcyivity buy = open("13803", "3000");
		// The first payment fails while the network is off; the network returns before the
		// dialog's positive button sends it again.
		AppTest.network(false);
		pay(buy, "123456");
		AppTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("取消失败，是否重新提交?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		AppTest.network(true);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppTest.waitFor(() -> "购买成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("0", score("13803"));
	}
}
