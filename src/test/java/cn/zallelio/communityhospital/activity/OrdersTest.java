/*
 * Tests of the user's orders. Add-number requests go through MyJiahaoOrderActivity, with paging,
 * detail and withdrawal. Appointments go through WaitDoListActivity and the order pages, where
 * they are cancelled, reviewed and paid. The tests also check each screen's toast or retry dialog
 * when a request fails. Rows are copied from the first row of each table in HospitalServer's store
 * and tied to a user made by BookingTest.user. Results are checked both on screen and in the store
 * rows. The WeChat paid flag is shared between tests and is reset after each one.
 */
package cn.zallelio.communityhospital.activity;

import static cn.zallelio.communityhospital.AppTest.next;
import static cn.zallelio.communityhospital.AppTest.waitFor;
import static cn.zallelio.communityhospital.activity.BookingTest.dialog;
import static cn.zallelio.communityhospital.activity.BookingTest.row;
import static cn.zallelio.communityhospital.activity.BookingTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;
import cn.zallelio.communityhospital.wxapi.PayActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.mm.sdk.openapi.WXApiStandIn;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.HospitalServer;
import standin.Store;

@RunWith(StandInTestRunner.class)
public class OrdersTest {
	/**
	 * Confirmation text of the appointment cancel, shown both on the order page and on the order
	 * detail screen.
	 */
	static final String CANCEL_TIPS = "取消后号源将释放给其他患者，确定取消预约吗？";

	/**
	 * setPaid is static, so a paid result left by one test would carry into the next.
	 */
	@After
	public void unpaid() {
		WXApiStandIn.setPaid(false);
	}

	/** A copy of the seed's first row of the table, the user's, with the given fields. */
	static JsonObject copy(String table, String fId, String... fields) {
		JsonObject o = HospitalServer.get().store.table(table).get(0).deepCopy();
		o.remove("thks_msg");
		o.addProperty("f_id", fId);
		for (int i = 0; i < fields.length; i += 2)
			o.addProperty(fields[i], fields[i + 1]);
		HospitalServer.get().store.table(table).add(o);
		return o;
	}

	/** An appointment of the user's in the given state, numbered by id (not a number, as the stand-in's own are). */
	static JsonObject appointment(String fId, String id, String state) {
		// The id fills yuyue_id, order_id and detl_id, and order_no is "T" plus the id, so "t8405"
		// gives "Tt8405" as the pages show. is_thks starts at "-1", which the review test sees
		// become "1".
		return copy("orders", fId, "yuyue_id", id, "order_id", id, "order_no", "T" + id, "state_id", state, "day", "2",
				"is_thks", "-1", "paid", "0", "detl_id", id);
	}

	static WaitDoListActivity waitDoList(int rows) {
		// The list loads asynchronously; the wait holds until it has exactly rows items.
		WaitDoListActivity list = Robolectric.buildActivity(WaitDoListActivity.class).setup().get();
		waitFor(() -> list.items.size() == rows);
		return list;
	}

	/** The list row's view of the adapter's item at index. */
	static View item(WaitDoListActivity list, int index) {
		// A null convertView makes the adapter build a new row view.
		return list.adapter.getView(index, null, list.listView);
	}

	@Test
	public void addNumberRequestsPageAndOneIsWithdrawn() {
		String fId = user("8401");
		// A schedule with 3 add slots of which 1 is used, so the withdrawal can be seen giving one
		// back.
		row("schedules", "sch_id", "t8401", "doctor_id", "1", "add_total", "3", "add_used", "1", "day", "-30");
		// Twelve requests are more than the first page of 10, so the footer must load the
		// remaining two; only t12 gets an attachment.
		for (int i = 1; i <= 12; i++)
			copy("jiahao_orders", fId, "order_id", "t" + i, "state", "1", "sch_id", "t8401").add("attach", new JsonArray());
		HospitalServer.get().store.find("jiahao_orders", "order_id", "t12").getAsJsonArray("attach").add("photo.png");

		JiahaoSucessActivity success = Robolectric.buildActivity(JiahaoSucessActivity.class).setup().get();
		success.findViewById(R.id.enter_button).performClick();
		MyJiahaoOrderActivity orders = next(success);
		waitFor(() -> orders.orderItems.size() == 10);
		TextView more = (TextView) orders.orderList.getAdapter().getView(orders.orderList.getCount() - 1, null, orders.orderList);
		assertEquals("加载更多", more.getText().toString());
		more.performClick();
		waitFor(() -> orders.orderItems.size() == 12);

		// Position 1 opens the list's first order; t12 is shown first.
		shadowOf(orders.orderList).performItemClick(1);
		JiahaoOrderdetailActivity detail = next(orders);
		assertEquals("t12", detail.orderIdText.getText().toString());
		assertEquals("待确认", detail.stateText.getText().toString());
		waitFor(() -> detail.scrollListView.getAdapter() != null);
		// The detail's list shows t12's single attached photo.
		assertEquals(1, detail.scrollListView.getAdapter().getCount());
		detail.actionButton.performClick();
		dialog("确定要取消预约吗？").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(detail::isFinishing);
		assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
		// Withdrawing gives the add slot back: add_used goes from 1 to 0.
		assertEquals("0", Store.str(HospitalServer.get().store.find("schedules", "sch_id", "t8401"), "add_used"));

		// The orders list reloads on RESULT_OK, so the detail's result is passed back by hand and
		// the first item's state turns "-1".
		shadowOf(orders).receiveResult(detail.getIntent(), Activity.RESULT_OK, null);
		waitFor(() -> "-1".equals(orders.orderItems.get(0).getState()));
	}

	@Test
	public void appointmentPageShowsTheOrderAndCancelsIt() {
		String fId = user("8402");
		// A schedule detail with 4 of 10 places used; cancelling releases one, leaving 3.
		row("sch_details", "detl_id", "t8402", "sch_id", "1", "total", "10", "used", "4");
		appointment(fId, "t8402", "2");
		WaitDoListActivity list = waitDoList(1);
		assertEquals("待就诊", ((TextView) item(list, 0).findViewById(R.id.order_state)).getText().toString());
		shadowOf(list.listView).performItemClick(1);
		OrderPageActivity page = next(list);
		TextView cancel = page.findViewById(R.id.tv_activity_right);
		waitFor(() -> cancel.getVisibility() == View.VISIBLE);
		assertEquals("Tt8402", ((TextView) page.findViewById(R.id.order_id)).getText().toString());
		assertEquals("请于就诊当日提前30分钟到医院取号。", ((TextView) page.findViewById(R.id.goto_reminder)).getText().toString());
		page.findViewById(R.id.goto_hospital_rule).performClick();
		// The hospital rule link starts a screen titled by its "title" extra.
		assertEquals("就诊须知", shadowOf(page).getNextStartedActivity().getStringExtra("title"));

		cancel.performClick();
		dialog(CANCEL_TIPS).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(page::isFinishing);
		assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
		assertEquals("3", Store.str(HospitalServer.get().store.find("sch_details", "detl_id", "t8402"), "used"));
		// Passing RESULT_OK back makes the list reload and show the order as cancelled.
		shadowOf(list).receiveResult(page.getIntent(), Activity.RESULT_OK, null);
		waitFor(() -> "已取消".equals(list.items.get(0).getState()));
	}

	@Test
	public void orderDetailCancelRetriesAFailedRequest() {
		String fId = user("8403");
		appointment(fId, "t8403", "2");
		WaitDoListActivity list = waitDoList(1);
		shadowOf(list.listView).performItemClick(1);
		OrderPageActivity page = next(list);
		waitFor(() -> page.findViewById(R.id.tv_activity_right).getVisibility() == View.VISIBLE);
		page.findViewById(R.id.goto_my_order).performClick();
		OrderdetailActivity detail = next(page);
		assertEquals("Tt8403", ((TextView) detail.findViewById(R.id.order_no)).getText().toString());

		// Only the cancel request meets the dropped network; its retry dialog is confirmed after
		// reconnecting, and the order's state_id becomes "-1".
		AppTest.network(false);
		detail.findViewById(R.id.button).performClick();
		dialog(CANCEL_TIPS).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AlertDialog retry = dialog("取消失败，是否重新提交?");
		AppTest.network(true);
		retry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(detail::isFinishing);
		assertEquals("-1", Store.str(HospitalServer.get().store.find("orders", "yuyue_id", "t8403"), "state_id"));
	}

	@Test
	public void aVisitedAppointmentIsReviewedOnce() {
		String fId = user("8404");
		// State "5" is a visited appointment, whose row link offers a review and not a payment.
		JsonObject order = appointment(fId, "t8404", "5");
		WaitDoListActivity list = waitDoList(1);
		TextView review = item(list, 0).findViewById(R.id.pay_link);
		assertEquals("写点评", review.getText().toString());
		review.performClick();
		CommentActivityOne one = next(list);
		one.findViewById(R.id.title_next).performClick();
		// The first step requires the illness name before moving on.
		assertEquals("请填写疾病名称", ShadowToast.getTextOfLatestToast());
		((TextView) one.findViewById(R.id.mine_remark_content)).setText("感冒");
		one.findViewById(R.id.title_next).performClick();
		CommentActivityTwo two = next(one);
		two.findViewById(R.id.title_next).performClick();
		assertEquals("亲，请完整评价！", ShadowToast.getTextOfLatestToast());
		two.ratingOverall.setRating(5);
		// The second rating, 4, is what the order page later shows as manner_rating.
		two.ratingAssess.setRating(4);
		two.ratingEffect.setRating(3);
		two.contentEdit.setText("医生很耐心");
		AppTest.network(false);
		two.findViewById(R.id.title_next).performClick();
		AlertDialog retry = dialog("保存失败，是否重新提交保存?");
		AppTest.network(true);
		retry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> "您的评价已提交成功！".equals(ShadowToast.getTextOfLatestToast()));
		// The review is stored on the copied order row: is_thks becomes "1" and thks_msg holds the
		// illness name.
		assertEquals("1", Store.str(order, "is_thks"));
		assertEquals("感冒", Store.str(order.getAsJsonObject("thks_msg"), "illname"));

		// Opening the order page by order number shows the saved review text and rating.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPageActivity.class).putExtra("orderNo", "Tt8404");
		OrderPageActivity page = Robolectric.buildActivity(OrderPageActivity.class, intent).setup().get();
		waitFor(() -> page.findViewById(R.id.comment_content).getVisibility() == View.VISIBLE);
		assertEquals("医生很耐心", ((TextView) page.findViewById(R.id.comment_text)).getText().toString());
		assertEquals(4f, ((RatingBar) page.findViewById(R.id.manner_rating)).getRating(), 0f);
	}

	@Test
	public void anUnpaidAppointmentIsPaidOnItsPayPage() throws Exception {
		String fId = user("8405");
		// State "1" is unpaid, so the row link offers payment.
		appointment(fId, "t8405", "1");
		WaitDoListActivity list = waitDoList(1);
		TextView pay = item(list, 0).findViewById(R.id.pay_link);
		assertEquals("去支付", pay.getText().toString());
		pay.performClick();
		OrderdPayActivity page = next(list);
		page.btn_buy.performClick();
		assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
		// The methods are found by their codes, not by position; if a code is missing its index
		// stays 0 and the first method is used.
		int alipay = 0, wechat = 0;
		for (int i = 0; i < page.payLinkItemDatas.size(); i++) {
			if (page.payLinkItemDatas.get(i).getPay_method().equals("13"))
				alipay = i;
			if (page.payLinkItemDatas.get(i).getPay_method().equals("16"))
				wechat = i;
		}
		shadowOf(page.lv_paydetail).performItemClick(alipay);
		page.btn_buy.performClick();
		WebSameActivity web = next(page);
		// The order number travels URL-encoded inside the url extra, so the url is decoded before
		// searching it.
		assertTrue(URLDecoder.decode(web.getIntent().getStringExtra("url"), StandardCharsets.UTF_8).contains("Tt8405"));

		// With WeChat reporting paid, the second purchase ends on PayActivity and stores a trade
		// for the appointment.
		WXApiStandIn.setPaid(true);
		shadowOf(page.lv_paydetail).performItemClick(wechat);
		page.btn_buy.performClick();
		// The WeChat payment finishes asynchronously, so the test waits for the result screen to
		// be started.
		waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
		PayActivity result = next(page);
		assertEquals("支付成功", ((TextView) result.findViewById(R.id.pay_result_wechat_tv)).getText().toString());
		JsonObject trade = HospitalServer.get().store.find("trades", "yuyue_id", "t8405");
		assertEquals("3000", Store.str(trade, "total_fee"));
		result.findViewById(R.id.pay_btn).performClick();
		assertEquals(WaitDoListActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void listsAndTheOrderPageTellOfAFailedRequest() {
		String fId = user("8406");
		appointment(fId, "t8406", "2");
		// Offline, the two lists report the failure by toast, each with its own text, and the
		// order page by a retry dialog.
		AppTest.network(false);
		Robolectric.buildActivity(WaitDoListActivity.class).setup();
		waitFor(() -> "您的网络不给力，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
		Robolectric.buildActivity(MyJiahaoOrderActivity.class).setup();
		waitFor(() -> "您的网络不给力，请下拉重新刷新".equals(ShadowToast.getTextOfLatestToast()));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPageActivity.class).putExtra("orderNo", "Tt8406");
		OrderPageActivity page = Robolectric.buildActivity(OrderPageActivity.class, intent).setup().get();
		AlertDialog retry = dialog("取消失败，是否重新加载?");
		AppTest.network(true);
		retry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> "Tt8406".equals(((TextView) page.findViewById(R.id.order_id)).getText().toString()));
	}

	@Test
	public void bookingWebPageNothingOpensShowsItsUrl() {
		// Built directly with about:blank; the WebView shadow records that url as loaded, and the
		// back button finishes the screen.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), YuyueWebSameActivity.class).putExtra("url", "about:blank");
		YuyueWebSameActivity web = Robolectric.buildActivity(YuyueWebSameActivity.class, intent).setup().get();
		assertEquals("预约", ((TextView) web.findViewById(R.id.title)).getText().toString());
		assertEquals("about:blank", shadowOf(web.webView).getLastLoadedUrl());
		web.findViewById(R.id.back).performClick();
		assertTrue(web.isFinishing());
	}
}
