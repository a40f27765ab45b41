/*
 * Drives the doctor home screen (DocMainActivity) through Robolectric against the HospitalServer
 * store. The tests open it from the consultation form, map each of its seven menu cells to the
 * screen and extras it starts, gate services on login and on what the doctor offers, follow and
 * unfollow, and recover from a failed load. The open helper builds the screen from doctor, unit
 * and department ids and waits until the doctor's detail has arrived. The tap helper clicks one
 * grid cell and pops the intent it started, so each check sees only its own tap.
 */
package cn.zallelio.communityhospital.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;
import cn.zallelio.communityhospital.data.DocDetal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.HospitalServer;
import standin.Store;

@RunWith(StandInTestRunner.class)
public class DocMainActivityTest {

	/** The doctor's home as the consultation form's 诊室 and the posts' doctor open it. */
	static DocMainActivity open(String doctorId, String unitId, String depId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocMainActivity.class)
				.putExtra("unit_id", unitId).putExtra("doctor_id", doctorId).putExtra("dep_id", depId);
		// setup() runs create, start and resume, so the detail request is already under way before
		// the wait below.
		DocMainActivity home = Robolectric.buildActivity(DocMainActivity.class, intent).setup().get();
		// The doctor's detail arrives asynchronously, and waiting for doctorDetail keeps later
		// taps and text checks from racing that load.
		AppTest.waitFor(() -> home.doctorDetail != null);
		return home;
	}

	/** Taps a menu cell and names the screen it opened (null when none). */
	private static Intent tap(DocMainActivity home, int position) {
		// The cell is clicked by position alone, with no view, and the id argument repeats the
		// position.
		home.gridView.performItemClick(null, position, position);
		// getNextStartedActivity removes the intent it returns, so a later tap cannot read this
		// one's; a tap that starts nothing yields null.
		return shadowOf(home).getNextStartedActivity();
	}

	private static String screen(Intent intent) {
		// getShortClassName gives the name relative to the app package, e.g.
		// ".activity.DocDetalActivity" or ".chat.ChatCompositeActivity", and stripping both
		// prefixes leaves the bare class name. The intent must not be null, which is why taps that
		// start nothing are compared to null directly.
		return intent.getComponent().getShortClassName().replace(".activity.", "").replace(".chat.", "");
	}

	@Test
	public void opensFromTheConsultationFormAndItsMenuOpensEachService() {
		DocTests.logInNewUser(RuntimeEnvironment.getApplication(), "13401", "0", "");
		ZixunDocListActivity list = ZixunDocListActivityTest.open("1");
		AppTest.waitFor(() -> !DocTests.of(list.listView).isEmpty());
		DocTests.click(list.listView, "李明");
		ZixunDocActivity consult = AppTest.next(list);
		// The form's corner button opens the home of the doctor picked in the list.
		consult.findViewById(R.id.rightup_clin).performClick();
		DocMainActivity home = AppTest.next(consult);
		// levelView showing the doctor's name marks the end of the load, and 关注 on titleView means
		// this new user does not follow the doctor yet.
		AppTest.waitFor(() -> home.levelView.getText().toString().equals("李明"));
		assertEquals("关注", home.titleView.getText().toString());
		// The rendered text is the failure message, so a mismatch shows it; it must read like
		// "(3份评价)", with any number of digits.
		assertTrue(home.scoreView.getText().toString(), home.scoreView.getText().toString().matches("\\(\\d+份评价\\)"));

		// Cells 0, 1 and 4 carry the doctor's id "1" as a string, while cell 5 passes the whole
		// DocDetal under "item".
		Intent detail = tap(home, 0);
		assertEquals("DocDetalActivity", screen(detail));
		assertEquals("1", detail.getStringExtra("doc_id"));
		Intent ask = tap(home, 1);
		assertEquals("ZixunDocActivity", screen(ask));
		assertEquals("1", ask.getStringExtra("doctor_id"));
		assertEquals("JiahaoMainActivity", screen(tap(home, 2)));
		assertEquals("RechargeMyselfDocAcyivity", screen(tap(home, 3)));
		Intent thanks = tap(home, 4);
		assertEquals("ThkListActivity", screen(thanks));
		assertEquals("1", thanks.getStringExtra("doc_id"));
		Intent intro = tap(home, 5);
		assertEquals("DoctorjieshaoActivity", screen(intro));
		assertEquals("1", ((DocDetal) intro.getSerializableExtra("item")).getDoctor_id());
		assertEquals("DoctorSayListActivity", screen(tap(home, 6)));
	}

	@Test
	public void theServicesAskToLogInAndFollowTheDoctorsOffer() {
		DocMainActivity home = open("12", "3", "10");
		for (int position = 1; position <= 3; position++) {
			// Each of cells 1 to 3 sends a guest to LoginActivity with the 请先登陆 toast.
			assertEquals("LoginActivity", screen(tap(home, position)));
			assertEquals("请先登陆", ShadowToast.getTextOfLatestToast());
		}

		// 何军 takes no questions and has no private service.
		DocTests.logInNewUser(home, "13402", "0", "");
		// Clearing toasts first means the assertion below sees only a toast from this tap, not the
		// login prompt left by the loop.
		ShadowToast.reset();
		assertEquals(null, tap(home, 1));
		assertEquals("该医生未开启该项服务", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		assertEquals(null, tap(home, 3));
		assertEquals("该医生未开启该项服务", ShadowToast.getTextOfLatestToast());

		// A service in time opens the chat; a service run out offers to buy it again.
		DocTests.addMyDoctor("13402", "1", "10天");
		DocTests.addMyDoctor("13402", "2", "");
		assertEquals("ChatCompositeActivity", screen(tap(open("1", "1", "1"), 3)));
		DocMainActivity expired = open("2", "1", "2");
		// With the service run out nothing starts at once; a dialog appears instead, and its
		// confirm button leads to buying the service again.
		assertEquals(null, tap(expired, 3));
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
		assertEquals("RechargeMyselfDocAcyivity", screen(shadowOf(expired).getNextStartedActivity()));
	}

	@Test
	public void followsAndUnfollows() {
		DocTests.logInNewUser(RuntimeEnvironment.getApplication(), "13403", "0", "");
		DocMainActivity home = open("4", "2", "1");
		// The first tap on titleView follows and the second unfollows, and each wait on the label
		// covers the server round trip.
		home.titleView.performClick();
		AppTest.waitFor(() -> home.titleView.getText().toString().equals("已关注"));
		// A follow is stored once in marks, keyed by the user's f_id, type "1" and the doctor's id
		// as type_id.
		assertEquals(1, HospitalServer.get().store.filter("marks", m -> Store.str(m, "f_id").equals("13403")
				&& Store.str(m, "type").equals("1") && Store.str(m, "type_id").equals("4")).size());

		home.titleView.performClick();
		AppTest.waitFor(() -> home.titleView.getText().toString().equals("关注"));
		// Unfollowing leaves no mark at all for this user.
		assertTrue(HospitalServer.get().store.filter("marks", m -> Store.str(m, "f_id").equals("13403")).isEmpty());
	}

	@Test
	public void aFailedLoadOffersToTryAgainOrLeave() {
		// With the network off before setup, the first detail request fails and raises the retry
		// dialog.
		AppTest.network(false);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocMainActivity.class)
				.putExtra("unit_id", "1").putExtra("doctor_id", "5").putExtra("dep_id", "1");
		DocMainActivity home = Robolectric.buildActivity(DocMainActivity.class, intent).setup().get();
		AppTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("获取医生信息失败，是否重新获取", shadowOf(dialog).getMessage().toString());

		// The network is back before the positive button, so the repeated request loads doctor 5.
		AppTest.network(true);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppTest.waitFor(() -> home.levelView.getText().toString().equals("陈静"));

		AppTest.network(false);
		DocMainActivity other = Robolectric.buildActivity(DocMainActivity.class, intent).setup().get();
		// Comparing by identity waits for the second screen's own dialog, since the first dialog
		// stays the latest until then.
		AppTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		AppTest.waitFor(() -> other.isFinishing());
	}
}
