/*
 * Drives the question chat the way a user reaches it: from the my-questions list, by tapping the
 * only question that ConsultData.ask seeded for a fresh user. open waits for the list and then for
 * the chat's messages, and keeps the message ListView in a field that bubble reads. The tests
 * cover replying with text and a picture and zooming the picture; paying with points once the free
 * replies are used; closing the question; retrying a failed send; and the back key closing the
 * voice panel before it leaves.
 */
package cn.zallelio.communityhospital.chat;

import static cn.zallelio.communityhospital.AppTest.next;
import static cn.zallelio.communityhospital.AppTest.waitFor;
import static cn.zallelio.communityhospital.chat.ConsultData.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;
import cn.zallelio.communityhospital.activity.MyZixun_Activity;
import cn.zallelio.communityhospital.adapter.InputDialog;
import cn.zallelio.communityhospital.adapter.PointsRechargeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.Store;
import uk.co.senab.photoview.sample.ImageZoomActivity;

@RunWith(StandInTestRunner.class)
public class AskChatCompositeActivityTest {

	/**
	 * Set by open, so bubble must only be called after open.
	 */
	ListView messages;

	/** The user's only question, opened from my questions once its messages came. */
	AskChatCompositeActivity open(int count) {
		// Each test seeds one question for a freshly created user, so row 0 of the list is that
		// question.
		MyZixun_Activity list = Robolectric.buildActivity(MyZixun_Activity.class).setup().get();
		ListView rows = (ListView) list.findViewById(R.id.lv_qiangdanliebiao);
		waitFor(() -> rows.getAdapter().getCount() > 0);
		rows.performItemClick(null, 0, 0);
		// The chat is the activity that the row tap started.
		AskChatCompositeActivity chat = next(list);
		messages = (ListView) chat.findViewById(R.id.chat_for_question_listview);
		// count is the question plus its replies: ask(..., n) writes n + 1 messages, so a test
		// seeding one reply calls open(2).
		waitFor(() -> messages.getAdapter().getCount() == count);
		return chat;
	}

	View bubble(int position) {
		return messages.getAdapter().getView(position, null, messages);
	}

	@Test
	public void replyWithTextAndAPictureAndViewIt() throws Exception {
		String askId = ConsultData.ask(ConsultData.user("0"), "1", 1);
		AskChatCompositeActivity chat = open(2);
		// With one reply, bubble 1 is the doctor's "医生回复1" after the question at position 0.
		assertEquals("医生回复1", ((TextView) bubble(1).findViewById(R.id.question_detail)).getText().toString());
		chat.chat_edit.setText("吃了药好些了");
		chat.send_message_btn.performClick();
		// Waiting on the store shows the reply reached the server; the three messages are the
		// question, the reply and the new text.
		waitFor(() -> ConsultData.messages("ask_msgs", "ask_id", askId) == 3);
		assertEquals("吃了药好些了", ((TextView) bubble(2).findViewById(R.id.answer_detail)).getText().toString());
		chat.findViewById(R.id.iv_addphoto_btn).performClick();
		ConsultData.pickPicture(chat);
		// Both counts must reach four, so the picture is stored and also shown before its bubble
		// is tapped.
		waitFor(() -> ConsultData.messages("ask_msgs", "ask_id", askId) == 4 && messages.getAdapter().getCount() == 4);
		bubble(3).findViewById(R.id.answer_detail_image).performClick();
		ImageZoomActivity zoom = next(chat);
		// The zoom screen's content view's first child is taken to be the image view, and it must
		// hold a loaded drawable.
		ImageView picture = (ImageView) ((ViewGroup) zoom.findViewById(android.R.id.content)).getChildAt(0);
		assertNotNull(picture.getDrawable());
	}

	@Test
	public void payOnceTheFreeRepliesAreUsed() {
		// A user with 300 points and five replies gives six messages, a case where the pay button
		// shows.
		String fId = ConsultData.user("300");
		ConsultData.ask(fId, "1", 5);
		AskChatCompositeActivity chat = open(6);
		View pay = chat.findViewById(R.id.zx_chat_btn_pay);
		assertTrue(pay.isShown());
		pay.performClick();
		// With 300 points, tapping pay brings the recharge dialog instead of the payment input.
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof PointsRechargeDialog);
		// Raising the score to 800 lets the second tap reach the payment input dialog.
		store.find("users", "f_id", fId).addProperty("score", "800");
		pay.performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof InputDialog);
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
		waitFor(() -> !pay.isShown());
		// The score falls from 800 to 300, so 500 points were charged.
		assertEquals("300", Store.str(store.find("users", "f_id", fId), "score"));
	}

	@Test
	public void closeTheQuestion() {
		String askId = ConsultData.ask(ConsultData.user("0"), "1", 1);
		AskChatCompositeActivity chat = open(2);
		// The top-right action asks for confirmation; the dialog's confirm button closes the
		// question.
		chat.findViewById(R.id.tv_top_right1).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
		TextView closed = (TextView) chat.findViewById(R.id.tv_top_right2);
		waitFor(() -> closed.getVisibility() == View.VISIBLE);
		assertEquals("已关闭", closed.getText().toString());
		assertEquals(View.GONE, chat.rl_bottom.getVisibility());
		// The stored status moves from the seeded "1" to "2".
		assertEquals("2", Store.str(store.find("asks", "ask_id", askId), "status"));
	}

	@Test
	public void aFailedSendIsRetriedAndAReplyPastTheFreeOnesAsksToPay() {
		String askId = ConsultData.ask(ConsultData.user("0"), "1", 4);
		AskChatCompositeActivity chat = open(5);
		// Four replies give five messages, and the pay button stays hidden.
		assertFalse(chat.findViewById(R.id.zx_chat_btn_pay).isShown());
		ConsultData.serverDown();
		chat.chat_edit.setText("还是疼");
		chat.send_message_btn.performClick();
		AlertDialog retry = ConsultData.dialog("发送信息失败，是否重新发送?");
		ConsultData.serverUp();
		retry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Six messages means the retried send was stored once: five seeded plus "还是疼".
		waitFor(() -> ConsultData.messages("ask_msgs", "ask_id", askId) == 6);

		// A fifth doctor reply added straight to the store uses up the free replies, so the next
		// send must ask to pay.
		store.table("ask_msgs").add(ConsultData.row("msg_id", store.nextId("ask_msgs", "msg_id"), "ask_id", askId,
				"type", "2", "class", "1", "text", "医生回复5", "time", "2024-05-01 09:00"));
		chat.chat_edit.setText("那怎么办");
		chat.send_message_btn.performClick();
		waitFor(() -> chat.findViewById(R.id.zx_chat_btn_pay).isShown());
		// Seven is the six before plus the added doctor reply, so "那怎么办" was not stored when the
		// pay button appeared.
		assertEquals(7, ConsultData.messages("ask_msgs", "ask_id", askId));
	}

	@Test
	public void backClosesTheOpenVoicePanelBeforeLeaving() {
		ConsultData.ask(ConsultData.user("0"), "1", 1);
		AskChatCompositeActivity chat = open(2);
		// Opens the voice panel so the first back press has something to close.
		chat.voice_btn.performClick();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		chat.dispatchKeyEvent(back);
		// The first back press, down and up, only hides the panel and leaves the activity running.
		chat.dispatchKeyEvent(KeyEvent.changeAction(back, KeyEvent.ACTION_UP));
		assertFalse(chat.isFinishing());
		assertEquals(View.GONE, chat.rl_stu_bottom_2.getVisibility());
		// With the panel closed, a back down event alone is enough to finish the activity.
		chat.dispatchKeyEvent(back);
		assertTrue(chat.isFinishing());
	}
}
