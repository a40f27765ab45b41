/*
 * Exercises the consultation chat screen against data prepared by ConsultData. It covers sending
 * text and a picture, closing the consultation, paying for a reply past the free ones, and the
 * failure paths. open() starts the chat with the extras the screen reads and waits until the
 * adapter holds a given number of rows. Each later wait is that number plus one for each message
 * sent. A test that calls serverDown calls serverUp again before it ends.
 */
package cn.zallelio.communityhospital.activity;

import static cn.zallelio.communityhospital.AppTest.waitFor;
import static cn.zallelio.communityhospital.chat.ConsultData.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;
import cn.zallelio.communityhospital.adapter.InputDialog;
import cn.zallelio.communityhospital.chat.ConsultData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Store;

/** Nothing in the app opens this screen: it is started with the extras it reads. */
@RunWith(StandInTestRunner.class)
public class WeixinChatDemoActivityTest {

	/**
	 * In these tests an ask made with n messages shows n + 1 rows: ask(..., 1) is opened with
	 * count 2, and ask(..., 5) with count 6.
	 */
	static WeixinChatDemoActivity open(String askId, int count) {
		Intent intent = new Intent().putExtra("que_id", askId).putExtra("doctor_name", "王芳").putExtra("status", "1");
		WeixinChatDemoActivity chat = Robolectric.buildActivity(WeixinChatDemoActivity.class, intent).setup().get();
		waitFor(() -> chat.adapter.getCount() == count);
		return chat;
	}

	@Test
	public void replyWithTextAndAPictureThenClose() throws Exception {
		String askId = ConsultData.ask(ConsultData.user("0"), "2", 1);
		WeixinChatDemoActivity chat = open(askId, 2);
		chat.inputView.setText("孩子还在咳");
		chat.findViewById(R.id.send_button).performClick();
		waitFor(() -> chat.adapter.getCount() == 3);
		// A successful send clears the input.
		assertEquals("", chat.inputView.getText().toString());
		chat.findViewById(R.id.img_send).performClick();
		// pickPicture answers the picker that img_send started, and the upload adds the fourth
		// row, class "2".
		ConsultData.pickPicture(chat);
		waitFor(() -> chat.adapter.getCount() == 4);
		assertEquals("2", chat.messages.get(3).getClassv());

		chat.closeButton.performClick();
		// Closing asks for confirmation first. Only after confirm does the store's status become
		// "2", the input bar hide and the closed view show.
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
		waitFor(() -> chat.closedView.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, chat.inputBar.getVisibility());
		assertEquals("2", Store.str(store.find("asks", "ask_id", askId), "status"));
	}

	@Test
	public void aReplyPastTheFreeOnesIsSentOncePaid() {
		String fId = ConsultData.user("800");
		String askId = ConsultData.ask(fId, "2", 5);
		// A user with 800 points on an ask made with 5 messages is past the free replies, so the
		// pay bar is visible from the start.
		WeixinChatDemoActivity chat = open(askId, 6);
		assertEquals(View.VISIBLE, chat.payBar.getVisibility());
		chat.inputView.setText("还要注意什么");
		chat.findViewById(R.id.send_button).performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof InputDialog);
		InputDialog pay = (InputDialog) ShadowDialog.getLatestDialog();
		((android.widget.EditText) pay.findViewById(R.id.input)).setText("还要注意什么");
		pay.findViewById(R.id.confirm).performClick();
		waitFor(() -> chat.adapter.getCount() == 7);
		assertEquals(View.GONE, chat.payBar.getVisibility());
		// Paying for the reply took the user from 800 to 300 points.
		assertEquals("300", Store.str(store.find("users", "f_id", fId), "score"));
	}

	@Test
	public void anEmptyReplyIsRefusedAndAFailedLoadIsRetriedAndAFailedUploadSaysSo() throws Exception {
		String askId = ConsultData.ask(ConsultData.user("0"), "2", 1);
		ConsultData.serverDown();
		// With the server failing, the first load leaves 0 rows and raises the retry dialog.
		WeixinChatDemoActivity chat = open(askId, 0);
		AlertDialog retry = ConsultData.dialog("获取信息失败，是否重新获取?");
		ConsultData.serverUp();
		// Retrying once the server is back loads the 2 rows.
		retry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> chat.adapter.getCount() == 2);
		// Sending with an empty input only shows the toast checked below; nothing is added.
		chat.findViewById(R.id.send_button).performClick();
		assertTrue(ShadowToast.showedToast("请输入回复内容"));

		ConsultData.serverDown();
		chat.findViewById(R.id.img_send).performClick();
		ConsultData.pickPicture(chat);
		// A picture picked while the server fails is reported by a toast rather than a new row.
		waitFor(() -> ShadowToast.showedToast("提交失败，请稍后再试"));
		ConsultData.serverUp();
	}
}
