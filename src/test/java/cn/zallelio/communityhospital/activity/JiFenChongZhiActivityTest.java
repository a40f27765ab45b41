/*
 * Tests the points recharge screen JiFenChongZhiActivity opened from the mine tab, from
 * MyScoreActivity, or from RechargeMyselfDocAcyivity when points fall short. The helpers chain:
 * openFromMineTab taps the recharge row, loaded waits for the three pay methods, pay types the
 * amount, picks a method by its text and submits, and weChatAnswer takes the started PayActivity.
 * WXApiStandIn.setPaid chooses whether WeChat reports the payment as done, and unpaid resets it
 * after every test so one test's setting doesn't reach the next. Points change only when the
 * server's pay notify is posted.
 */
package cn.zallelio.communityhospital.activity;

import static cn.zallelio.communityhospital.AppTest.waitFor;
import static cn.zallelio.communityhospital.activity.Accounts.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;
import cn.zallelio.communityhospital.data.DoctorItem;
import cn.zallelio.communityhospital.wxapi.PayActivity;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXApiStandIn;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(StandInTestRunner.class)
public class JiFenChongZhiActivityTest {

	@After
	public void unpaid() {
		// Runs after each test, so tests that never set it start unpaid.
		WXApiStandIn.setPaid(false);
	}

	private static JiFenChongZhiActivity openFromMineTab() {
		MyActivity mine = Robolectric.buildActivity(MyActivity.class).setup().get();
		mine.findViewById(R.id.recharge_row).performClick();
		return loaded(AppTest.next(mine));
	}

	private static JiFenChongZhiActivity loaded(JiFenChongZhiActivity recharge) {
		// The screen counts as loaded once all three pay methods are listed.
		waitFor(() -> recharge.payItems.size() == 3);
		return recharge;
	}

	/** Types the yuan, picks the pay method by its name and submits. */
	private static void pay(JiFenChongZhiActivity recharge, String yuan, String method) {
		type(recharge, R.id.amount, yuan);
		ListView list = (ListView) recharge.findViewById(R.id.listview);
		// A method name that matches no item, such as "", leaves nothing selected, which the
		// validation test relies on.
		for (int i = 0; i < recharge.payItems.size(); i++)
			if (recharge.payItems.get(i).get("text").equals(method))
				list.performItemClick(null, i, i);
		recharge.findViewById(R.id.submit_ensure).performClick();
	}

	/** WeChat's answer to the app, opening its pay screen. */
	private static PayActivity weChatAnswer(JiFenChongZhiActivity recharge) {
		// WeChat's answer arrives after the submit returns, so the start is polled for first.
		waitFor(() -> shadowOf(recharge).peekNextStartedActivity() != null);
		return AppTest.next(recharge);
	}

	@Test
	public void unpaidWeChatRechargeAddsNoPoints() {
		Accounts.User user = Accounts.loggedIn("", 200);
		JiFenChongZhiActivity recharge = openFromMineTab();
		assertEquals("200", ((TextView) recharge.findViewById(R.id.text_score)).getText().toString());
		pay(recharge, "10", "微信支付");
		PayActivity result = weChatAnswer(recharge);
		assertEquals("支付未完成，您已取消支付", ((TextView) result.findViewById(R.id.pay_result_wechat_tv)).getText().toString());
		// Without payment the user's stored score stays at the 200 set at login.
		assertEquals("200", user.get("score"));
	}

	@Test
	public void paidWeChatRechargeAddsThePoints() throws Exception {
		Accounts.User user = Accounts.loggedIn("", 200);
		WXApiStandIn.setPaid(true);
		// Kept as a controller so the test can drive the screen through restart and resume later.
		ActivityController<MyScoreActivity> myScore = Robolectric.buildActivity(MyScoreActivity.class).setup();
		TextView points = (TextView) myScore.get().findViewById(R.id.text_score);
		waitFor(() -> points.getText().toString().equals("200"));
		myScore.get().findViewById(R.id.button).performClick();
		JiFenChongZhiActivity recharge = loaded(AppTest.next(myScore.get()));
		pay(recharge, "10", "微信支付");
		PayActivity result = weChatAnswer(recharge);
		assertEquals("支付成功", ((TextView) result.findViewById(R.id.pay_result_wechat_tv)).getText().toString());

		// WeChat's server tells the hospital's server of the paid trade, as its notify does.
		List<?> sent = WXApiStandIn.sentRequests();
		// The prepayId of the last sent PayReq is the trade number the notify must name.
		String trade = ((PayReq) sent.get(sent.size() - 1)).prepayId;
		// 10 yuan is sent as total_fee 1000, and the score below goes from 200 to 1200, so the
		// notify adds 1000 points.
		AppTest.post("pay", "notify", "trade_no=" + trade + "&total_fee=1000");

		result.findViewById(R.id.pay_btn).performClick();
		recharge.finish();
		// Taking MyScoreActivity through restart and resume makes it ask for the score again,
		// showing the points added by the notify.
		myScore.pause().stop().restart().resume();
		waitFor(() -> points.getText().toString().equals("1200"));
	}

	@Test
	public void alipayOpensItsPayPage() {
		Accounts.loggedIn("", 0);
		JiFenChongZhiActivity recharge = openFromMineTab();
		pay(recharge, "5", "支付宝");
		// Every start is listed for results too, the recharge screen's own among them.
		waitFor(() -> shadowOf(recharge).peekNextStartedActivityForResult().requestCode == 1000);
		// Request code 1000 marks the pay page, as opposed to the other starts on the same list.
		Intent page = shadowOf(recharge).getNextStartedActivityForResult().intent;
		assertTrue(page.getComponent().getClassName().endsWith("WebSameActivity"));
		assertTrue(page.getStringExtra("url").length() > 0);
	}

	@Test
	public void shortPointsOfferTheRechargeOfWhatIsMissing() {
		Accounts.loggedIn("", 500);
		DoctorItem doctor = new DoctorItem();
		doctor.setDoctor_id("1");
		doctor.setUnit_id("1");
		doctor.setDep_id("1");
		RechargeMyselfDocAcyivity buy = Robolectric.buildActivity(RechargeMyselfDocAcyivity.class,
				new Intent().putExtra("item", doctor)).setup().get();
		// Both values load after setup; 3000 needed against 500 held leaves 2500 missing.
		waitFor(() -> buy.fee == 3000 && buy.balance == 500);
		buy.findViewById(R.id.btn_buy).performClick();
		// The short-points dialog's button opens recharge for the missing amount.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button).performClick();
		JiFenChongZhiActivity recharge = loaded(AppTest.next(buy));
		// The 2500 missing points are offered as 25 yuan, the same 100 points per yuan as the
		// notify test.
		assertEquals("25", ((TextView) recharge.findViewById(R.id.amount)).getText().toString());
	}

	@Test
	public void amountAndMethodAreCheckedAndAFailedLoadReloads() {
		Accounts.loggedIn("", 300);
		JiFenChongZhiActivity recharge = openFromMineTab();
		// The checks run in order: an empty amount, then a zero amount, then no pay method, each
		// with its own toast.
		pay(recharge, "", "");
		assertEquals("请输入要充值的金额", ShadowToast.getTextOfLatestToast());
		pay(recharge, "0", "");
		assertEquals("充值的金额不能为零", ShadowToast.getTextOfLatestToast());
		pay(recharge, "10", "");
		assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

		MyActivity mine = Robolectric.buildActivity(MyActivity.class).setup().get();
		mine.findViewById(R.id.recharge_row).performClick();
		// A one-element array lets the lambda hand the new screen out of whileDown.
		JiFenChongZhiActivity[] again = new JiFenChongZhiActivity[1];
		// The recharge screen is built inside whileDown, so its first load fails and raises the
		// reload dialog.
		Accounts.whileDown(() -> again[0] = AppTest.next(mine));
		AlertDialog dialog = Accounts.dialog();
		assertEquals("加载失败，是否重新加载?", shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// After the reload, the same screen finishes loading its three pay methods.
		loaded(again[0]);
	}
}
