/*
 * Sends feedback from the 更多 tab's form, where title_more submits. Empty text is refused with a
 * toast, and a failed send offers to send again. Each accepted send is looked up in the
 * HospitalServer feedback table by its content.
 */
package cn.zallelio.communityhospital.activity;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.widget.EditText;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.HospitalServer;
import standin.Store;

@RunWith(StandInTestRunner.class)
public class FeedbackActivityTest {

	/** The More tab's 意见反馈 row opens the form. */
	static FeedbackActivity open() {
		MoreActivity more = AppTest.tab("更多");
		more.findViewById(R.id.more_feedback_row).performClick();
		return AppTest.next(more);
	}

	static List<JsonObject> sent(String content) {
		// Rows are matched by exact content, so each test's own text finds only its own rows.
		return HospitalServer.get().store.filter("feedback", f -> Store.str(f, "content").equals(content));
	}

	@Test
	public void sendsFeedback() {
		FeedbackActivity feedback = open();
		((EditText) feedback.findViewById(R.id.feedback_content)).setText("预约页面的科室列表加载有点慢");
		((EditText) feedback.findViewById(R.id.feedback_contact)).setText("15500000999");
		feedback.findViewById(R.id.title_more).performClick();
		AppTest.waitFor(feedback::isFinishing);
		assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
		// The contact field is saved as the row's phone.
		assertEquals("15500000999", Store.str(sent("预约页面的科室列表加载有点慢").get(0), "phone"));
	}

	@Test
	public void asksForContentAndOffersToSendAgain() {
		FeedbackActivity feedback = open();
		feedback.findViewById(R.id.title_more).performClick();
		// Nothing is sent without content; only the toast appears.
		assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());
		((EditText) feedback.findViewById(R.id.feedback_content)).setText("希望增加夜间门诊的提醒");
		ProfileTest.online(false);
		feedback.findViewById(R.id.title_more).performClick();
		AppTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// The form is back online before the dialog's positive button, so the resend goes through.
		ProfileTest.online(true);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppTest.waitFor(feedback::isFinishing);
		// Exactly one row, which shows that the offline attempt stored nothing.
		assertEquals(1, sent("希望增加夜间门诊的提醒").size());
	}
}
