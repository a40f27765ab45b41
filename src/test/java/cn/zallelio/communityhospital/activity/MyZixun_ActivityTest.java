/*
 * Tests of MyZixun_Activity, the list of the user's questions to doctors. The first test reaches
 * it from MyActivity's zixun row and checks that a tapped question opens AskChatCompositeActivity
 * with its id. The second checks that a failed load offers a retry and that an empty result shows
 * emptyView's text. ConsultData sets up the user and the questions and controls whether the server
 * answers.
 */
package cn.zallelio.communityhospital.activity;

import static cn.zallelio.communityhospital.AppTest.next;
import static cn.zallelio.communityhospital.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;
import cn.zallelio.communityhospital.chat.AskChatCompositeActivity;
import cn.zallelio.communityhospital.chat.ConsultData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(StandInTestRunner.class)
public class MyZixun_ActivityTest {

	@Test
	public void myQuestionsFromTheMineTab() {
		// One question is added for user "0"; the id returned here must come back as the chat's
		// que_id extra.
		String askId = ConsultData.ask(ConsultData.user("0"), "1", 1);
		MyActivity mine = Robolectric.buildActivity(MyActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), MyActivity.class)).setup().get();
		mine.findViewById(R.id.zixun_row).performClick();
		MyZixun_Activity list = next(mine);
		waitFor(() -> list.adapter.getCount() == 1);
		// The first row is built from the adapter so its doctor name, question text and the
		// item_messgae indicator can be read.
		View row = list.adapter.getView(0, null, list.listView);
		assertEquals("李明", ((TextView) row.findViewById(R.id.doc_name)).getText().toString());
		assertEquals("饭后胃痛一周了", ((TextView) row.findViewById(R.id.zixun)).getText().toString());
		assertEquals(View.VISIBLE, row.findViewById(R.id.item_messgae).getVisibility());
		// Clicking position 0 starts the chat for that question.
		list.listView.performItemClick(row, 0, 0);
		Intent chat = shadowOf(list).getNextStartedActivity();
		assertEquals(AskChatCompositeActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals(askId, chat.getStringExtra("que_id"));
	}

	@Test
	public void aFailedLoadIsRetriedAndNoQuestionsSaySo() {
		ConsultData.user("0");
		// The server is down while the screen is built, so its first load fails and the retry
		// dialog with this message appears.
		ConsultData.serverDown();
		MyZixun_Activity list = Robolectric.buildActivity(MyZixun_Activity.class).setup().get();
		AlertDialog retry = ConsultData.dialog("获取咨询信息失败，是否重新获取");
		ConsultData.serverUp();
		retry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// No question exists for this user, so the retried load shows emptyView instead of rows.
		waitFor(() -> list.emptyView.getVisibility() == View.VISIBLE);
		assertEquals("亲，您还没有咨询过医生哦!", list.emptyView.getText().toString());
	}
}
