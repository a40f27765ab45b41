/*
 * Checks the doctor page in three groups. The first reaches the page from a department list and
 * checks its labels, schedule days, thank-you letters and share text. The second checks that,
 * logged out, the consult and articles entries lead to login while the services the doctor lacks
 * only toast; after login they open their pages, and doctor 1, who offers the other services,
 * opens the recharge and add-number pages. The third seeds a fully booked day and a letter with
 * three replies to check the full-day notice, the folded replies, and the retry after a failed
 * load.
 */
package cn.zallelio.communityhospital.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;
import cn.zallelio.communityhospital.data.DocDetal;
import cn.zallelio.communityhospital.data.DoctorItem;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.HospitalServer;

@RunWith(StandInTestRunner.class)
public class DocDetalActivityTest {

	/** The page as the doctor home's 预约挂号 opens it. */
	private static DocDetalActivity open(String doctorId, String unitId, String depId) {
		// The extras match the doctor home's entry, with docmain "0"; the page counts as loaded
		// once its doctor field is set.
		DocDetalActivity page = Robolectric.buildActivity(DocDetalActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), DocDetalActivity.class).putExtra("unit_id", unitId)
						.putExtra("dep_id", depId).putExtra("doc_id", doctorId).putExtra("docmain", "0")).setup().get();
		AppTest.waitFor(() -> page.doctor != null);
		return page;
	}

	private static String started(DocDetalActivity page) {
		// getShortClassName gives ".activity.LoginActivity" for an app class, and stripping
		// ".activity." leaves "LoginActivity".
		return shadowOf(page).getNextStartedActivity().getComponent().getShortClassName().replace(".activity.", "");
	}

	@Test
	public void showsTheDoctorsDaysAndThanksFromTheDoctorList() {
		DoctorListActivity list = DoctorListActivityTest.departmentList("1");
		AppTest.waitFor(() -> !DocTests.of(list.listView).isEmpty());
		DocTests.click(list.listView, "李明");
		DocDetalActivity page = AppTest.next(list);
		AppTest.waitFor(() -> page.levelView.getText().toString().equals("李明"));
		assertEquals("30元", page.deptView.getText().toString());
		assertEquals(3, DocTests.of(page.ticketListView).size());
		assertTrue(DocTests.of(page.scheduleListView).toString().contains("态度很好，看病很仔细，谢谢！"));
		assertTrue(page.priceView.getText().toString().matches("\\d+ 条评论"));
		// No seeded day is full here, so the full-day notice layout stays hidden.
		assertEquals(View.GONE, page.scheduleLayout.getVisibility());

		page.ticketListView.performItemClick(null, 0, 0);
		Intent day = shadowOf(page).getNextStartedActivity();
		assertEquals(SchDetlActivity.class.getName(), day.getComponent().getClassName());
		// The first day row opens the schedule page with sch_id "1|2".
		assertEquals("1|2", day.getStringExtra("sch_id"));

		page.findViewById(R.id.header_right).performClick();
		// The share button starts a chooser, and the actual share intent is read from its
		// EXTRA_INTENT.
		Intent share = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("unit_id=1&dep_id=1&doctor_id=1"));
	}

	@Test
	public void itsServicesAskToLogInOrSayWhatTheDoctorDoesNotOffer() {
		// Doctor 3 (张伟) is opened while logged out. The consult and articles entries send the user
		// to login, and his two missing services toast his name instead.
		DocDetalActivity page = open("3", "2", "3");
		page.addressLayout.performClick();
		assertEquals("请先登陆", ShadowToast.getTextOfLatestToast());
		assertEquals("LoginActivity", started(page));
		page.introLayout.performClick();
		assertEquals("LoginActivity", started(page));
		page.phoneLayout.performClick();
		assertEquals("张伟医生还没有开通加号服务", ShadowToast.getTextOfLatestToast());
		page.commentLayout.performClick();
		assertEquals("张伟医生还没有开通私人医生服务", ShadowToast.getTextOfLatestToast());

		// After login the consult entry passes a DoctorItem and the more link passes a DocDetal,
		// both with the doctor id "3".
		DocTests.logInNewUser(page, "13501", "0", "");
		page.addressLayout.performClick();
		Intent ask = shadowOf(page).getNextStartedActivity();
		assertEquals(ZixunDocActivity.class.getName(), ask.getComponent().getClassName());
		assertEquals("3", ((DoctorItem) ask.getSerializableExtra("item")).getDoctor_id());
		page.introLayout.performClick();
		assertEquals("DoctorSayListActivity", started(page));
		page.moreView.performClick();
		Intent intro = shadowOf(page).getNextStartedActivityForResult().intent;
		assertEquals("3", ((DocDetal) intro.getSerializableExtra("item")).getDoctor_id());

		// Doctor 1 offers the private-doctor and add-number services, so those entries open their
		// pages.
		DocDetalActivity vip = open("1", "1", "1");
		vip.commentLayout.performClick();
		assertEquals("RechargeMyselfDocAcyivity", started(vip));
		vip.phoneLayout.performClick();
		assertEquals("JiahaoRequesActivity", started(vip));
	}

	@Test
	public void aFullDayTellsWhenNumbersComeALongThreadFoldsAndAFailedLoadOffersToTryAgain() {
		// addDoctors creates the doctor the later rows use: id 满号医生1, shown as 满号医生01.
		DocTests.addDoctors("满号医生", 1, "unit_id", "1", "dep_id", "1");
		JsonObject letter = new JsonObject();
		letter.addProperty("msg_id", "13502");
		letter.addProperty("doc_id", "满号医生1");
		letter.addProperty("content", "谢谢医生");
		HospitalServer.get().store.table("thks").add(letter);
		// Three replies share the letter's msg_id, which is one more than the folded view shows.
		for (int i = 1; i <= 3; i++) {
			JsonObject reply = new JsonObject();
			reply.addProperty("msg_id", "13502");
			reply.addProperty("content", "回复" + i);
			HospitalServer.get().store.table("thk_replies").add(reply);
		}
		// The one slot has total 5 and used 5, which makes that day full and shows the notice,
		// ending in " 08:00".
		JsonObject day = new JsonObject(), slot = new JsonObject();
		day.addProperty("sch_id", "13502");
		day.addProperty("doctor_id", "满号医生1");
		day.addProperty("day", "3");
		day.addProperty("half", "上午");
		slot.addProperty("sch_id", "13502");
		slot.addProperty("total", "5");
		slot.addProperty("used", "5");
		HospitalServer.get().store.table("schedules").add(day);
		HospitalServer.get().store.table("sch_details").add(slot);
		DocDetalActivity page = open("满号医生1", "1", "1");
		AppTest.waitFor(() -> page.scheduleLayout.getVisibility() == View.VISIBLE);
		assertTrue(page.fullNoticeView.getText().toString().endsWith(" 08:00"));
		page.ticketListView.performItemClick(null, 0, 0);
		assertEquals("该时段没有号源,请选择其他时段~!", ShadowToast.getTextOfLatestToast());

		LinearLayout replies = (LinearLayout) page.scheduleListView.getAdapter().getView(0, null, page.scheduleListView)
				.findViewById(R.id.ticke_reply_ph);
		// Two replies are shown, then an expand row for the remaining 3 - 2 = 1; child 2 is that
		// row, and clicking it shows 回复3.
		assertTrue(AppTest.texts(replies).trim(), AppTest.texts(replies).trim().endsWith("回复2 展开剩下1条回复"));
		replies.getChildAt(2).performClick();
		assertTrue(AppTest.texts(replies).trim(), AppTest.texts(replies).trim().endsWith("回复3"));

		AppTest.network(false);
		// The same intent is rebuilt with the network off, so the doctor load fails; the retry
		// after the network returns fills in the name.
		DocDetalActivity failed = Robolectric.buildActivity(DocDetalActivity.class, page.getIntent()).setup().get();
		AppTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("获取医生信息失败，是否重新获取", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		AppTest.network(true);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppTest.waitFor(() -> failed.levelView.getText().toString().equals("满号医生01"));
	}
}
