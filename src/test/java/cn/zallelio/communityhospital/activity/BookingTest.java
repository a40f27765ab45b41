/*
 * Drives the booking flow against the HospitalServer store. The helpers seed rows and log in a
 * user with two family members. They open the confirm page directly or by walking doctor page to
 * schedule to confirm, pick a pay method by its view tag, submit, and open the page that follows.
 * Each test logs in its own f_id, so a lookup of the order by f_id finds only that test's booking.
 * The tests cover these paths: the slot's next take number, the web and wechat pay paths, adding a
 * patient, retry dialogs, the checks on an empty pay method and card, and a full slot that is
 * refused.
 */
package cn.zallelio.communityhospital.activity;

import static cn.zallelio.communityhospital.AppTest.next;
import static cn.zallelio.communityhospital.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;
import cn.zallelio.communityhospital.data.User;
import cn.zallelio.communityhospital.wxapi.PayActivity;

import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.HospitalServer;
import standin.Store;

@RunWith(StandInTestRunner.class)
public class BookingTest {

	/** A store row of the given fields, given as name, value, ... */
	static JsonObject row(String table, String... fields) {
		// Fields come in name, value pairs; an odd count would make fields[i + 1] run past the
		// array end.
		JsonObject o = new JsonObject();
		for (int i = 0; i < fields.length; i += 2)
			o.addProperty(fields[i], fields[i + 1]);
		HospitalServer.get().store.table(table).add(o);
		return o;
	}

	/** A logged-in user of its own with two family members, "9<fId>1" and "9<fId>2". */
	static String user(String fId) {
		// For example, user("8101") adds members 981011 and 981012 (测试1, 测试2, cards H1 and H2) and
		// logs in with mobile 13900008101.
		for (String n : new String[] { "1", "2" })
			row("members", "member_id", "9" + fId + n, "f_id", fId, "truename", "测试" + n, "health_card", "H" + n);
		AppTest.logIn(RuntimeEnvironment.getApplication(), fId, "1390000" + fId);
		return fId;
	}

	static AlertDialog dialog(String message) {
		// Matches on the latest dialog's message; String.valueOf turns a null message into "null"
		// so the equals check cannot throw.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** The confirm page of schedule 7's first slot, as SchDetlActivity opens it. */
	static DoConfirmActivity confirmPage() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoConfirmActivity.class).putExtra("sch_id", "7")
				.putExtra("unit_id", "1").putExtra("dep_id", "16").putExtra("endTime", "09:00");
		return Robolectric.buildActivity(DoConfirmActivity.class, intent).setup().get();
	}

	/** The confirm page of doctor 王芳's first slot, reached from her page as a user taps it. */
	static DoConfirmActivity fromDoctorsPage() {
		// Each step waits for that page's data to load before the click, because the list is empty
		// until then and an early click would hit nothing.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocDetalActivity.class).putExtra("unit_id", "1")
				.putExtra("doc_id", "2").putExtra("dep_id", "2").putExtra("doc_name", "王芳");
		DocDetalActivity doctor = Robolectric.buildActivity(DocDetalActivity.class, intent).setup().get();
		waitFor(() -> doctor.scheduleItems.size() > 0);
		shadowOf((ListView) doctor.findViewById(R.id.listview)).performItemClick(0);
		SchDetlActivity schedule = next(doctor);
		waitFor(() -> schedule.scheduleList.getCount() > 0);
		shadowOf(schedule.scheduleList).performItemClick(0);
		DoConfirmActivity confirm = next(schedule);
		waitFor(() -> confirm.doConfirm != null);
		return confirm;
	}

	/** Chooses account pay, closes its reminder and submits; the stored order. */
	static JsonObject submitByAccountPay(DoConfirmActivity confirm, String fId) {
		// Tag "2" in the account group is the method that raises a 支付提醒 reminder; the looper runs
		// 300 ms of posted work so that dialog exists before its title is checked.
		choosePay(confirm, R.id.account_pay_group, "2");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertEquals("支付提醒", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		confirm.submitButton.performClick();
		// yuYueItem is set once the submit response is handled, and only after that is the stored
		// order looked up.
		waitFor(() -> confirm.yuYueItem != null);
		return HospitalServer.get().store.find("orders", "f_id", fId);
	}

	/** Closes the success dialog; the pay page that opens. */
	static OrderdPayActivity payPage(DoConfirmActivity confirm) {
		// The positive button of the success dialog is what starts the next page, so the looper is
		// idled before it is read.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return next(confirm);
	}

	static void choosePay(DoConfirmActivity confirm, int group, String method) {
		RadioGroup methods = confirm.findViewById(group);
		// Pay methods are found by their string view tag inside the given radio group, so a tag
		// missing from that group would throw a NullPointerException here.
		methods.findViewWithTag(method).performClick();
	}

	@Test
	public void bookingFromADoctorsScheduleTakesTheSlotsNextNumber() {
		String fId = user("8101");
		DoConfirmActivity confirm = fromDoctorsPage();
		// On this path the confirm page's depId holds the chosen slot's detl_id, which is how the
		// slot row is found.
		String detlId = confirm.depId;
		JsonObject slot = HospitalServer.get().store.find("sch_details", "detl_id", detlId);
		// The used count is read before booking, so the checks below need no fixed number: with
		// used 3 the order's his_take_no and the slot's new used are both 4.
		int used = Integer.parseInt(Store.str(slot, "used"));
		assertEquals("王芳", confirm.departmentView.getText().toString());

		// The header's right button opens the rules page, whose url carries the unit id.
		confirm.findViewById(R.id.header_right).performClick();
		Intent rules = shadowOf(confirm).getNextStartedActivity();
		assertTrue(rules.getStringExtra("url").endsWith("unit_id=1"));
		confirm.selectUserLayout.performClick();
		JiuZhenListActivity members = next(confirm);
		// Row 1 is the second seeded member, 测试2, and the result is handed back to the confirm
		// page by hand.
		shadowOf((ListView) members.findViewById(R.id.com_list_view)).performItemClick(1);
		shadowOf(confirm).receiveResult(members.getIntent(), shadowOf(members).getResultCode(),
				shadowOf(members).getResultIntent());
		assertEquals("测试2", confirm.nameView.getText().toString());

		JsonObject order = submitByAccountPay(confirm, fId);
		assertEquals(String.valueOf(used + 1), Store.str(order, "his_take_no"));
		assertEquals("测试2", Store.str(order, "truename"));
		assertEquals(String.valueOf(used + 1), Store.str(slot, "used"));

		OrderdPayActivity details = payPage(confirm);
		assertEquals(Store.str(order, "order_no"), details.tv_danhao.getText().toString());
		assertEquals("测试2", details.tv_username.getText().toString());
		assertTrue(details.tv_tips.getText().toString().contains("就诊序号为" + (used + 1) + "号"));
	}

	@Test
	public void anOnlineBookingOpensItsPayPageThenWechatLeavesItUnpaid() throws Exception {
		String fId = user("8102");
		DoConfirmActivity confirm = confirmPage();
		waitFor(() -> confirm.doConfirm != null);
		// Tag "13" submits and, after the success dialog, opens a web page whose url extra holds
		// the URL-encoded order number, so it is decoded before the search.
		choosePay(confirm, R.id.other_pay_group, "13");
		confirm.submitButton.performClick();
		waitFor(() -> confirm.yuYueItem != null);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		WebSameActivity page = next(confirm);
		JsonObject order = HospitalServer.get().store.find("orders", "f_id", fId);
		assertTrue(URLDecoder.decode(page.getIntent().getStringExtra("url"), StandardCharsets.UTF_8).contains(Store.str(order, "order_no")));

		// Tag "16" on the same page reaches PayActivity, which reports a cancelled payment; the
		// store still has one order for this user, and its state_id is still "1".
		choosePay(confirm, R.id.other_pay_group, "16");
		confirm.submitButton.performClick();
		waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
		PayActivity result = next(confirm);
		assertEquals("支付未完成，您已取消支付", ((TextView) result.findViewById(R.id.pay_result_wechat_tv)).getText().toString());
		assertEquals(1, HospitalServer.get().store.filter("orders", o -> Store.str(o, "f_id").equals(fId)).size());
		assertEquals("1", Store.str(order, "state_id"));
	}

	@Test
	public void patientPickerTakesAMemberAddedThere() {
		user("8104");
		DoConfirmActivity confirm = confirmPage();
		waitFor(() -> confirm.userList != null);
		confirm.selectUserLayout.performClick();
		JiuZhenListActivity members = next(confirm);
		// The add button starts MemAddActivity; a RESULT_OK carrying a User is then fed back, and
		// the list grows from the two seeded members to three.
		members.findViewById(R.id.top_add).performClick();
		Intent add = shadowOf(members).getNextStartedActivity();
		assertEquals(MemAddActivity.class.getName(), add.getComponent().getClassName());
		User added = new User();
		added.setTruename("新成员");
		shadowOf(members).receiveResult(add, Activity.RESULT_OK, new Intent().putExtra("user", added));
		assertEquals(3, ((ListView) members.findViewById(R.id.com_list_view)).getCount());
		// Leaving by the back control returns the updated list, so the confirm page also holds
		// three members.
		members.findViewById(R.id.top_back).performClick();
		shadowOf(confirm).receiveResult(members.getIntent(), Activity.RESULT_OK, shadowOf(members).getResultIntent());
		assertEquals(3, confirm.userList.size());
	}

	@Test
	public void confirmPageRetriesThenChecksThePayMethodAndCard() {
		user("8103");
		// With the network off only while the page is built, the first load fails and raises the
		// retry dialog; the network is on again before the retry.
		AppTest.network(false);
		DoConfirmActivity confirm = confirmPage();
		AppTest.network(true);
		dialog("获取医院信息失败，是否重新获取").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> confirm.doConfirm != null && confirm.doConfirm.getDoctor_name() != null);
		assertEquals("王芳", confirm.departmentView.getText().toString());

		// Submitting without a pay method only toasts; the empty health card is reported after
		// method "13" is chosen, which is why its toast is waited for.
		confirm.submitButton.performClick();
		assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
		choosePay(confirm, R.id.other_pay_group, "13");
		confirm.healthCardInput.setText("");
		confirm.submitButton.performClick();
		waitFor(() -> "请填写就诊卡号".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void scheduleRetriesAndRefusesAFullSlot() {
		// The single slot has total 5 and used 5, so it is full and is shown as used/total "5/5".
		row("schedules", "sch_id", "9201", "unit_id", "1", "doctor_id", "9201", "day", "1", "half", "上午");
		row("sch_details", "detl_id", "9201", "sch_id", "9201", "begin_time", "08:00", "end_time", "09:00", "total", "5", "used", "5");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchDetlActivity.class).putExtra("unit_id", "1")
				.putExtra("sch_id", "9201").putExtra("doctor_name", "测试医生");
		AppTest.network(false);
		SchDetlActivity schedule = Robolectric.buildActivity(SchDetlActivity.class, intent).setup().get();
		AppTest.network(true);
		dialog("获取信息失败，是否重新获取").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> schedule.scheduleList.getCount() == 1);
		assertEquals("5/5", ((TextView) schedule.scheduleList.getAdapter().getView(0, null, null).findViewById(R.id.textView2)).getText());
		shadowOf(schedule.scheduleList).performItemClick(0);
		assertEquals("该时段没有号源,请选择其他时段~!", ShadowToast.getTextOfLatestToast());
		// Clicking the full slot toasts and starts no activity.
		assertEquals(null, shadowOf(schedule).getNextStartedActivity());
	}

	@Test
	public void successPageLeadsToTheOrders() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SuccessActivity.class).putExtra("order_no", "Y1")
				.putExtra("phone", "13900000000").putExtra("str", "请按时就诊");
		SuccessActivity success = Robolectric.buildActivity(SuccessActivity.class, intent).setup().get();
		// The shareView button leads to the waiting-orders list.
		success.findViewById(R.id.shareView).performClick();
		assertEquals(WaitDoListActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
	}
}
