/*
 * Tests the ask-a-doctor form ZixunDocActivity, reached from the doctor list through open() or
 * from a doctor's page, against the store that ConsultData shares. A submit stores an ask row with
 * the user's f_id and the ill title. A picked picture adds a class "2" message under that ask, and
 * success starts ZixunSucessActivity. The tests also cover length warnings, retry after a failed
 * submit, and a question past the free ones. That last case costs points and, when the user is
 * short, goes through MyScoreActivity. askId reads the ask_id of the row store.find returns for a
 * user.
 */
package cn.zallelio.communityhospital.activity;

import static cn.zallelio.communityhospital.AppTest.next;
import static cn.zallelio.communityhospital.AppTest.waitFor;
import static cn.zallelio.communityhospital.chat.ConsultData.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;
import cn.zallelio.communityhospital.adapter.InputDialog;
import cn.zallelio.communityhospital.adapter.PointsRechargeDialog;
import cn.zallelio.communityhospital.chat.ConsultData;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.Store;

@RunWith(StandInTestRunner.class)
public class ZixunDocActivityTest {

	/**
	 * The form opened from the consultation doctor list on its first doctor, once the doctor's page
	 * came; the user given has asked that doctor before.
	 */
	static ZixunDocActivity open(String askedBefore) {
		ZixunDocListActivity list = Robolectric.buildActivity(ZixunDocListActivity.class).setup().get();
		waitFor(() -> list.doctors.size() > 0);
		// The earlier ask is made after the list loads, because it needs the first doctor's id.
		if (askedBefore != null)
			ConsultData.ask(askedBefore, list.doctors.get(0).getDoctor_id(), 1);
		// Position 1 is the first doctor, as the name check below confirms.
		list.listView.performItemClick(null, 1, 0);
		ZixunDocActivity ask = next(list);
		// The form's doctor name is only checked once docDetail has been filled from the doctor's
		// page.
		waitFor(() -> ask.docDetail != null);
		assertEquals(list.doctors.get(0).getDoctor_name(), ask.doctorNameText.getText().toString());
		return ask;
	}

	static String askId(String fId) {
		return Store.str(store.find("asks", "f_id", fId), "ask_id");
	}

	@Test
	public void askFromTheDoctorPageWithAPicture() throws Exception {
		String fId = ConsultData.user("0");
		Intent intent = new Intent().putExtra("doctor_id", "3").putExtra("unit_id", "2").putExtra("dep_id", "3");
		DocMainActivity page = Robolectric.buildActivity(DocMainActivity.class, intent).setup().get();
		waitFor(() -> page.userCard.equals("1"));
		// Grid position 1 on the doctor page opens the ask form for this doctor.
		page.gridView.performItemClick(null, 1, 1);
		ZixunDocActivity ask = next(page);
		waitFor(() -> ask.docDetail != null);
		assertEquals("张伟", ask.doctorNameText.getText().toString());
		ask.illInput.setText("头痛");
		ask.contentInput.setText("头痛三天了，吃了止痛药也不见好。");
		ask.pickButton.performClick();
		ConsultData.pickPicture(ask);
		assertEquals(View.VISIBLE, ask.pickerLayout.getVisibility());
		ask.submitButton.performClick();
		// peekNextStartedActivity waits without removing the started intent, so next(ask) can
		// still take it.
		waitFor(() -> shadowOf(ask).peekNextStartedActivity() != null);
		ZixunSucessActivity done = next(ask);
		assertEquals("头痛", Store.str(store.find("asks", "f_id", fId), "ill"));
		// The picture message may arrive after the success screen. The condition reads the store
		// again on each try, since the ask's id exists only after the submit.
		waitFor(() -> !store.filter("ask_msgs", m -> Store.str(m, "ask_id").equals(askId(fId))
				&& Store.str(m, "class").equals("2")).isEmpty());
		done.findViewById(R.id.note_now).performClick();
		assertEquals(MyZixun_Activity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void wrongLengthsWarnAndAFailedSubmitIsRetried() {
		String fId = ConsultData.user("0");
		ZixunDocActivity ask = open(null);
		ask.illInput.setText("头");
		ask.submitButton.performClick();
		// A one-character title shows the title warning, and the two-character title below passes
		// it.
		assertEquals(View.VISIBLE, ask.titleWarning.getVisibility());
		ask.illInput.setText("头痛");
		ask.contentInput.requestFocus();
		// Two characters are too short for the content, so the content warning shows.
		ask.contentInput.setText("头痛");
		ask.submitButton.performClick();
		assertEquals(View.VISIBLE, ask.contentWarning.getVisibility());

		ask.contentInput.setText("头痛三天了，吃了止痛药也不见好。");
		ConsultData.serverDown();
		ask.submitButton.performClick();
		AlertDialog retry = ConsultData.dialog("提交失败，是否重新提交?");
		// The failed submit stored no ask, so the retry below is the only one that writes one.
		assertNull(store.find("asks", "f_id", fId));
		ConsultData.serverUp();
		retry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> shadowOf(ask).peekNextStartedActivity() != null);
		assertEquals("头痛", Store.str(store.find("asks", "f_id", fId), "ill"));
	}

	/** Short of points, the user recharges; back from the points page the question goes on. */
	@Test
	public void aQuestionPastTheFreeOnesCostsPoints() {
		String fId = ConsultData.user("300");
		// open(fId) first stores an earlier ask to the same doctor, so this question is not free:
		// the price area shows 5.
		ZixunDocActivity ask = open(fId);
		assertEquals(View.VISIBLE, ask.contentLayout.getVisibility());
		assertEquals("5", ask.priceText.getText().toString());
		ask.illInput.setText("头痛");
		ask.contentInput.setText("头痛三天了，吃了止痛药也不见好。");
		ask.submitButton.performClick();
		// With 300 points the submit raises the recharge dialog, not the payment dialog.
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof PointsRechargeDialog);

		JsonObject user = store.find("users", "f_id", fId);
		// Setting the score to 800 in the store plays the part of the recharge.
		user.addProperty("score", "800");
		MyScoreActivity points = Robolectric.buildActivity(MyScoreActivity.class).setup().get();
		// Back from the points page starts ZixunDocActivity again. It keeps the typed title and
		// now asks for payment.
		points.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ZixunDocActivity again = next(points);
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof InputDialog);
		assertEquals("头痛", again.illInput.getText().toString());
		InputDialog pay = (InputDialog) ShadowDialog.getLatestDialog();
		assertTrue(((TextView) pay.findViewById(R.id.message)).getText().toString().contains("5"));
		pay.findViewById(R.id.confirm).performClick();
		waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
		// Two asks for this user: the earlier one from open and the paid one.
		assertEquals(2, store.filter("asks", a -> Store.str(a, "f_id").equals(fId)).size());
		// The stored score is "300" after the paid question, down from the "800" set above.
		assertEquals("300", Store.str(user, "score"));
	}
}
