package cn.zallelio.communityhospital.activity;

import static cn.zallelio.communityhospital.AppTest.next;
import static cn.zallelio.communityhospital.AppTest.waitFor;
import static cn.zallelio.communityhospital.activity.BookingTest.dialog;
import static cn.zallelio.communityhospital.activity.BookingTest.row;
import static cn.zallelio.communityhospital.activity.BookingTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;
import cn.zallelio.communityhospital.chat.ConsultData;

import com.google.gson.JsonObject;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.HospitalServer;
import standin.Store;

@RunWith(StandInTestRunner.class)
public class AddNumberTest {
	@Test
	public void addNumberRequestFromTheDoctorsPageWithAPhoto() throws Exception {
		String fId = user("8201");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocMainActivity.class).putExtra("doctor_id", "1")
				.putExtra("unit_id", "1").putExtra("dep_id", "1");
		DocMainActivity doctor = Robolectric.buildActivity(DocMainActivity.class, intent).setup().get();
		// The grid is used only after the page's userPhone reads "1".
		waitFor(() -> doctor.userPhone.equals("1"));
		GridView menu = doctor.findViewById(R.id.gridview);
		// Item 2 of the grid opens the add-number schedule list.
		menu.performItemClick(null, 2, 2);
		JiahaoMainActivity main = next(doctor);
		waitFor(() -> main.listView.getCount() > 0 && main.docDetail != null);
		// This keeps the schedule's add_used from before the order, so the end of the test can
		// check that it grew by one.
		JsonObject schedule = HospitalServer.get().store.find("schedules", "sch_id", main.items.get(0).getSch_id());
		int used = Integer.parseInt(Store.str(schedule, "add_used"));
		shadowOf(main.listView).performItemClick(0);

		JiahaoRequesActivity request = next(main);
		// Old patient and follow-up. The form test below shows that each of these choices is
		// required.
		request.findViewById(R.id.old).performClick();
		request.reasonInput.setText("高血压");
		request.findViewById(R.id.followup).performClick();
		request.submitButton.performClick();
		JiahaoRequestNext history = next(request);
		history.findViewById(R.id.image).performClick();
		// The picked picture is the one attachment the order ends up with.
		ConsultData.pickPicture(history);
		// The description must be at least 20 characters, or the history page refuses it with a
		// toast.
		history.descriptionInput.setText("血压偏高两年，近期经常头晕，想请医生调整用药方案。");
		history.submitButton.performClick();

		JiahaopayActivity confirm = next(history);
		// Once options is set, the layout opens a list of people. Item 1 is 测试2, who is shown and
		// then stored as the order's truename.
		waitFor(() -> confirm.options != null);
		assertEquals("李明", confirm.infoView4.getText().toString());
		confirm.clickableLayout.performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals("测试2", confirm.infoView1.getText().toString());
		confirm.confirmButton.performClick();
		// The next screen starts only after the order request returns, so the test waits for it.
		waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
		assertEquals(JiahaoSucessActivity.class.getName(), next(confirm).getClass().getName());

		JsonObject order = HospitalServer.get().store.find("jiahao_orders", "f_id", fId);
		assertEquals("测试2", Store.str(order, "truename"));
		assertEquals("高血压", Store.str(order, "ill_name"));
		assertEquals(String.valueOf(used + 1), Store.str(schedule, "add_used"));
		// The photo goes up after the order is stored, so the test waits for it to arrive.
		waitFor(() -> order.getAsJsonArray("attach").size() == 1);
	}

	@Test
	public void addNumberPageRetriesAndTellsOfNoSlots() {
		user("8203");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), JiahaoMainActivity.class).putExtra("type", "2")
				.putExtra("unit_id", "2").putExtra("dep_id", "3").putExtra("doctor_id", "3");
		// The network is off at creation, so both the slot request and the doctor request fail,
		// and each shows its own retry dialog.
		AppTest.network(false);
		JiahaoMainActivity main = Robolectric.buildActivity(JiahaoMainActivity.class, intent).setup().get();
		AlertDialog slots = dialog("获取号源信息失败，是否重新获取");
		AppTest.network(true);
		// With the network back, the slot retry loads a doctor who has no slots.
		slots.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> main.emptyText.getVisibility() == View.VISIBLE);
		assertEquals("亲，该医生暂时没有号源哦!", main.emptyText.getText().toString());
		// The doctor dialog is not the latest one, so the test finds it among all shown dialogs by
		// its message.
		for (android.app.Dialog d : ShadowAlertDialog.getShownDialogs())
			if (d instanceof AlertDialog && "获取医生信息失败，是否重新获取".equals(String.valueOf(shadowOf((AlertDialog) d).getMessage())))
				((AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> "张伟".equals(main.doctorNameText.getText().toString()));
	}

	@Test
	public void requestFormChecksEachField() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), JiahaoRequesActivity.class).putExtra("doctor_id", "1")
				.putExtra("unit_id", "1").putExtra("dep_id", "1").putExtra("doctor_name", "李明");
		// Only the doctor request fails here, and its retry fills textU with "1260".
		AppTest.network(false);
		JiahaoRequesActivity request = Robolectric.buildActivity(JiahaoRequesActivity.class, intent).setup().get();
		AppTest.network(true);
		dialog("获取医生信息失败，是否重新获取").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> "1260".equals(request.textU.getText().toString()));
		String[] toasts = { "请选择是否得到该医生诊治", "请填写您的疾病信息", "疾病信息字数限制在2-20个之间。", "请选择本次预约目的" };
		Runnable[] fixes = { () -> request.findViewById(R.id.fresh).performClick(), () -> request.reasonInput.setText("头"),
				() -> request.reasonInput.setText("头痛"), () -> request.findViewById(R.id.checkup).performClick() };
		// Each pass submits, expects the toast of the first unmet check, then meets that check so
		// the next one is reached. "头" is one character, below the 2-20 limit, and "头痛" passes.
		for (int i = 0; i < toasts.length; i++) {
			request.submitButton.performClick();
			assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
			fixes[i].run();
		}
		request.submitButton.performClick();
		Intent nextStep = shadowOf(request).getNextStartedActivity();
		// Choosing fresh gives again "1", and checkup gives the intent text with its two trailing
		// spaces.
		assertEquals("1", nextStep.getStringExtra("again"));
		assertEquals("检查/诊断  ", nextStep.getStringExtra("intent"));

		JiahaoRequestNext history = Robolectric.buildActivity(JiahaoRequestNext.class, nextStep).setup().get();
		// An empty history, then one under 20 characters, are each refused with their own toast.
		history.submitButton.performClick();
		assertEquals("请描述您的病史", ShadowToast.getTextOfLatestToast());
		history.descriptionInput.setText("头痛三天");
		history.submitButton.performClick();
		assertEquals("您的病史描述不能少于20个字。", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void confirmRetriesAndAFullDoctorRefuses() {
		user("8202");
		row("doctors", "doctor_id", "9301", "doctor_name", "满号医生", "unit_id", "1", "unit_name", "中心社区医院", "dep_name", "内科");
		// add_total 1 and add_used 1 leave this schedule no slot, so the server refuses the order.
		row("schedules", "sch_id", "9301", "unit_id", "1", "unit_name", "中心社区医院", "doctor_id", "9301", "doctor_name", "满号医生",
				"dep_name", "内科", "day", "1", "half", "上午", "add_total", "1", "add_used", "1");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), JiahaopayActivity.class).putExtra("unit_id", "1")
				.putExtra("doctor_id", "9301").putExtra("sch_id", "9301").putExtra("again", "0").putExtra("intent", "复查  ")
				.putExtra("ill_name", "头痛").putExtra("more", "头痛").putExtra("path", "");
		AppTest.network(false);
		JiahaopayActivity confirm = Robolectric.buildActivity(JiahaopayActivity.class, intent).setup().get();
		AppTest.network(true);
		// This is the hospital request's retry dialog, clicked after the network came back.
		dialog("获取医院信息，是否重新获取").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> confirm.options != null);
		assertEquals("满号医生", confirm.infoView4.getText().toString());
		confirm.confirmButton.performClick();
		waitFor(() -> "该医生的加号已满".equals(ShadowToast.getTextOfLatestToast()));
		// A refused order starts no screen.
		assertTrue(shadowOf(confirm).getNextStartedActivity() == null);
	}

	@Test
	public void confirmWithoutFamilyMembersAsksForOne() {
		// The user is logged in directly rather than through user(). Confirming with nobody chosen
		// brings the 请选择就诊人 toast.
		AppTest.logIn(RuntimeEnvironment.getApplication(), "8204", "13900008204");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), JiahaopayActivity.class).putExtra("unit_id", "1")
				.putExtra("doctor_id", "1").putExtra("ill_name", "头痛");
		JiahaopayActivity confirm = Robolectric.buildActivity(JiahaopayActivity.class, intent).setup().get();
		waitFor(() -> "李明".equals(confirm.infoView4.getText().toString()));
		confirm.confirmButton.performClick();
		waitFor(() -> "请选择就诊人".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void confirmationScreenNothingOpensStillCloses() {
		// The screen is built with no extras. Its title is set, and its back button finishes it.
		JiahaoQurenActivity screen = Robolectric.buildActivity(JiahaoQurenActivity.class).setup().get();
		assertEquals("加号确认", ((TextView) screen.findViewById(R.id.main_text)).getText().toString());
		screen.findViewById(R.id.main_back_btn).performClick();
		assertTrue(screen.isFinishing());
	}
}
