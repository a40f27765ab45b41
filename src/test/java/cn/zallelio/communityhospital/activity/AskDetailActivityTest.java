/*
 * Starts the question detail screen with an ask id and an AskItem, then checks the header built
 * from the item and the conversation loaded for that id. It then walks the reply box through three
 * cases: an empty send that only toasts, a send that fails while ConsultData has the server down,
 * and a retry from the failure dialog after the server is back. Success is checked on three
 * things: the adapter, the cleared input, and the stored message count.
 */
package cn.zallelio.communityhospital.activity;

import static cn.zallelio.communityhospital.AppTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;
import cn.zallelio.communityhospital.chat.ConsultData;
import cn.zallelio.communityhospital.data.AskItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Nothing in the app opens this screen: it is started with the extras it reads. */
@RunWith(StandInTestRunner.class)
public class AskDetailActivityTest {

	@Test
	public void showAQuestionsConversationAndReplyAfterAFailedSend() {
		String askId = ConsultData.ask(ConsultData.user("0"), "2", 1);
		AskItem item = new AskItem();
		item.setTruename("王小明");
		item.setSex("1");
		item.setAge("38");
		item.setTitle("饭后胃痛");
		AskDetailActivity ask = Robolectric.buildActivity(AskDetailActivity.class,
				new Intent().putExtra("ask_id", askId).putExtra("item", item)).setup().get();
		assertEquals("饭后胃痛", ask.titleView.getText().toString());
		// The info line joins name, sex and age; sex "1" renders as 男 and age gets a 岁 suffix.
		assertEquals("王小明,男,38岁", ask.infoView.getText().toString());
		// The two entries are the question and one doctor reply, so index 1 is the reply.
		waitFor(() -> ask.adapter.getCount() == 2);
		TextView reply = (TextView) ask.adapter.getView(1, null, ask.listView).findViewById(R.id.infoText);
		assertEquals("医生回复1", reply.getText().toString());
		ask.sendButton.performClick();
		assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());

		ask.inputView.setText("疼的时候在上腹部");
		// With the server down the send fails and raises the retry dialog; the server is brought
		// back before the positive button resends.
		ConsultData.serverDown();
		ask.sendButton.performClick();
		AlertDialog retry = ConsultData.dialog("获取信息失败，是否重新获取?");
		ConsultData.serverUp();
		retry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> ask.adapter.getCount() == 3);
		TextView sent = (TextView) ask.adapter.getView(2, null, ask.listView).findViewById(R.id.infoText);
		assertEquals("疼的时候在上腹部", sent.getText().toString());
		// The input is emptied only after a send succeeds, and the new message is the third row,
		// both in the adapter and in the ask_msgs rows for this ask id.
		assertEquals("", ask.inputView.getText().toString());
		assertEquals(3, ConsultData.messages("ask_msgs", "ask_id", askId));
	}
}
