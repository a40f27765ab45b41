/*
 * Tests of MyselfDocListActivity, the user's private doctors, opened from the 我的 tab. Rows list
 * each doctor with the time left. Tapping a doctor with time left starts ChatCompositeActivity.
 * For a doctor with no time given, a dialog appears and its confirm button starts
 * RechargeMyselfDocAcyivity with that DoctorItem. Tests also cover the empty text and the retry
 * after a failed load. DocTests adds the users and doctors and reads the list rows.
 */
package cn.zallelio.communityhospital.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;
import cn.zallelio.communityhospital.chat.ChatCompositeActivity;
import cn.zallelio.communityhospital.data.DoctorItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(StandInTestRunner.class)
public class MyselfDocListActivityTest {

	/** The mine tab's 我的私人医生 row. */
	private static MyselfDocListActivity open() {
		MyActivity mine = AppTest.tab("我的");
		mine.findViewById(R.id.docList_row).performClick();
		return AppTest.next(mine);
	}

	@Test
	public void listsMyPrivateDoctorsAndOpensTheChatOrTheRenewal() {
		DocTests.logInNewUser(RuntimeEnvironment.getApplication(), "13701", "0", "");
		// Doctor "1" has 20 days left and doctor "2" an empty remainder; they list in that order,
		// and the first row shows its remaining days.
		DocTests.addMyDoctor("13701", "1", "20天");
		DocTests.addMyDoctor("13701", "2", "");
		MyselfDocListActivity screen = open();
		AppTest.waitFor(() -> DocTests.names(screen.listView).toString().equals("[李明, 王芳]"));
		assertTrue(DocTests.of(screen.listView).get(0), DocTests.of(screen.listView).get(0).contains("还剩：20天"));

		// A doctor with time left opens the chat, passing its id as doctor_id.
		DocTests.click(screen.listView, "李明");
		Intent chat = shadowOf(screen).getNextStartedActivity();
		assertEquals(ChatCompositeActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals("1", chat.getStringExtra("doctor_id"));

		// The doctor with no time left shows a dialog first; its confirm button starts the
		// renewal, with the DoctorItem as a Serializable extra.
		DocTests.click(screen.listView, "王芳");
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
		Intent renew = shadowOf(screen).getNextStartedActivity();
		assertEquals(RechargeMyselfDocAcyivity.class.getName(), renew.getComponent().getClassName());
		assertEquals("2", ((DoctorItem) renew.getSerializableExtra("item")).getDoctor_id());
	}

	@Test
	public void tellsOfNoDoctorsAndOffersToRetryAFailedLoad() {
		DocTests.logInNewUser(RuntimeEnvironment.getApplication(), "13702", "0", "");
		MyselfDocListActivity empty = open();
		AppTest.waitFor(() -> "亲， 您还没有私人医生哦!".equals(AppTest.texts(empty.emptyView).trim()));

		// A doctor is added before the failing load, so the retried load must show it once the
		// network is back.
		DocTests.addMyDoctor("13702", "4", "5天");
		AppTest.network(false);
		MyselfDocListActivity screen = open();
		AppTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("获取咨询信息失败，是否重新获取", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		AppTest.network(true);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppTest.waitFor(() -> DocTests.names(screen.listView).toString().equals("[刘洋]"));
	}
}
