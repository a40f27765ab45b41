/*
 * Tests the private-doctor chat as reached from a doctor's page. patient seeds a my_doctors row
 * holding the time left. tapPrivateDoctor opens DocMainActivity for that doctor, waits for its
 * details, and taps the grid item at position 3. The first test checks the remaining time, the
 * seeded message, a broadcast filtered by f_id, and sending text and a picture and zooming it. The
 * second checks that an expired service hides the input and that a failed message load is retried.
 */
package cn.zallelio.communityhospital.chat;

import static cn.zallelio.communityhospital.AppTest.next;
import static cn.zallelio.communityhospital.AppTest.waitFor;
import static cn.zallelio.communityhospital.chat.ConsultData.row;
import static cn.zallelio.communityhospital.chat.ConsultData.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;
import cn.zallelio.communityhospital.activity.DocMainActivity;
import cn.zallelio.communityhospital.until.AppConfig;

import com.baidu.push.example.NewMsgNum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import uk.co.senab.photoview.sample.ImageZoomActivity;

@RunWith(StandInTestRunner.class)
public class ChatCompositeActivityTest {

	/**
	 * Set in each test before bubble reads it.
	 */
	ListView messages;

	/** A user whose private-doctor service with the doctor has the time left given ("" ran out). */
	static String patient(String doctorId, String left) {
		// A fresh user with zero points.
		String fId = ConsultData.user("0");
		store.table("my_doctors").add(row("f_id", fId, "doctor_id", doctorId, "time", left));
		return fId;
	}

	/** The doctor's page once it came, its private-doctor item tapped. */
	static DocMainActivity tapPrivateDoctor(String doctorId) {
		Intent intent = new Intent().putExtra("doctor_id", doctorId).putExtra("unit_id", "1").putExtra("dep_id", "1");
		DocMainActivity page = Robolectric.buildActivity(DocMainActivity.class, intent).setup().get();
		TextView name = (TextView) page.findViewById(R.id.name);
		// Waits until the doctor's name is filled in, the sign the page's data has arrived, before
		// tapping the grid.
		waitFor(() -> name.getText().length() > 0);
		((GridView) page.findViewById(R.id.gridview)).performItemClick(null, 3, 3);
		return page;
	}

	View bubble(int position) {
		return messages.getAdapter().getView(position, null, messages);
	}

	@Test
	public void chatWithThePrivateDoctor() throws Exception {
		String fId = patient("6", "20天");
		store.table("chat_msgs").add(row("msg_id", store.nextId("chat_msgs", "msg_id"), "f_id", fId, "doctor_id", "6",
				"type", "2", "class", "1", "text", "每天量两次血压", "time", "2024-05-02 08:00"));
		// The chat is the activity that the grid tap started.
		ChatCompositeActivity chat = next(tapPrivateDoctor("6"));
		messages = (ListView) chat.findViewById(R.id.question_list);
		waitFor(() -> messages.getAdapter().getCount() == 1);
		// The "20天" stored in the my_doctors row is shown as the remaining time.
		assertEquals("私人医生时限 ：还剩20天", ((TextView) chat.findViewById(R.id.tx_surplus)).getText().toString());
		assertEquals("每天量两次血压", ((TextView) bubble(0).findViewById(R.id.question_detail)).getText().toString());

		// The push's new-message broadcast: one of another doctor is not this chat's.
		chat.sendBroadcast(new Intent(AppConfig.ACTION_NEW_MESSAGE).putExtra("msg_id", "9").putExtra("f_id", "7"));
		// Idling the main looper lets the broadcast be handled before the flag is checked.
		shadowOf(Looper.getMainLooper()).idle();
		// The broadcast carried f_id "7", so doctor "6" must not be marked new.
		assertFalse(NewMsgNum.isNew(chat, "6"));
		chat.sendBroadcast(new Intent(AppConfig.ACTION_NEW_MESSAGE).putExtra("msg_id", "9").putExtra("f_id", "6"));
		// A matching f_id "6" marks doctor 6 as having a new message.
		waitFor(() -> NewMsgNum.isNew(chat, "6"));

		chat.chat_edit.setText("医生您好，我想问问降压药");
		chat.send_message_btn.performClick();
		// Two messages are the seeded doctor message and the sent text.
		waitFor(() -> ConsultData.messages("chat_msgs", "f_id", fId) == 2 && messages.getAdapter().getCount() == 2);
		assertEquals("医生您好，我想问问降压药", ((TextView) bubble(1).findViewById(R.id.answer_detail)).getText().toString());
		chat.findViewById(R.id.iv_addphoto_btn).performClick();
		ConsultData.pickPicture(chat);
		waitFor(() -> ConsultData.messages("chat_msgs", "f_id", fId) == 3 && messages.getAdapter().getCount() == 3);
		bubble(2).findViewById(R.id.answer_detail_image).performClick();
		ImageZoomActivity zoom = next(chat);
		ImageView picture = (ImageView) ((ViewGroup) zoom.findViewById(android.R.id.content)).getChildAt(0);
		assertNotNull(picture.getDrawable());
	}

	@Test
	public void anExpiredServiceShowsNoInputAndAFailedLoadIsRetried() {
		// An empty time left is the expired case.
		String fId = patient("8", "");
		DocMainActivity page = tapPrivateDoctor("8");
		// The server goes down before the page's dialog is answered, so the chat's first load
		// fails.
		ConsultData.serverDown();
		// For an expired service the doctor's page shows a dialog; cancelling it still opens the
		// chat, which next then returns.
		ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
		ChatCompositeActivity chat = next(page);
		assertEquals("私人医生时限 ：已过期", ((TextView) chat.findViewById(R.id.tx_surplus)).getText().toString());
		// An expired service hides the input bar.
		assertEquals(View.GONE, chat.rl_bottom.getVisibility());
		AlertDialog retry = ConsultData.dialog("获取信息失败，是否重新获取?");
		// The message is added while the server is down, so only the retried load can show it.
		store.table("chat_msgs").add(row("msg_id", store.nextId("chat_msgs", "msg_id"), "f_id", fId, "doctor_id", "8",
				"type", "2", "class", "1", "text", "服务到期了", "time", "2024-05-02 08:00"));
		ConsultData.serverUp();
		retry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		messages = (ListView) chat.findViewById(R.id.question_list);
		waitFor(() -> messages.getAdapter().getCount() == 1);
		// The service still reads as expired after the reload.
		assertTrue(((TextView) chat.findViewById(R.id.tx_surplus)).getText().toString().endsWith("已过期"));
	}
}
