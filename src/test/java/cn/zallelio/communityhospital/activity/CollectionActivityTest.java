/*
 * Opens the followed-doctors list from the mine tab. The follows are seeded as "marks" rows with
 * type "1" and type_id set to the doctor id for the user's f_id. The network state is chosen after
 * the tab has loaded, so only the list's own load goes offline. One test lists two followed
 * doctors, unfollows one with a left swipe, and opens the other. The other shows that a failed
 * load can be retried with the positive button or left with the negative one.
 */
package cn.zallelio.communityhospital.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.HospitalServer;
import standin.Store;

@RunWith(StandInTestRunner.class)
public class CollectionActivityTest {

	/** The mine tab's 我的关注 row opens the list, which loads what the user follows (or fails to, offline). */
	static CollectionActivity open(boolean online) {
		MyActivity my = AppTest.tab("我的");
		// The wait for the user's name to appear keeps the tab's own load from being caught by the
		// network switch that follows.
		AppTest.waitFor(() -> ((TextView) my.findViewById(R.id.text_name)).length() > 0);
		ProfileTest.online(online);
		my.findViewById(R.id.collection_row).performClick();
		return AppTest.next(my);
	}

	static void follow(JsonObject user, String doctorId) {
		JsonObject mark = new JsonObject();
		mark.addProperty("f_id", Store.str(user, "f_id"));
		mark.addProperty("type", "1");
		mark.addProperty("type_id", doctorId);
		HospitalServer.get().store.table("marks").add(mark);
	}

	static String title(CollectionActivity c, int row) {
		// getChildAt counts only the rows on screen, so the row must be visible for this to find
		// it.
		return ((TextView) c.listView.getChildAt(row).findViewById(R.id.title_text)).getText().toString();
	}

	@Test
	public void listsUnfollowsAndOpensDoctors() {
		JsonObject user = ProfileTest.logInNew("沈阳");
		follow(user, "1");
		follow(user, "2");
		CollectionActivity c = open(true);
		AppTest.waitFor(() -> c.listView.getChildCount() == 2);
		// Doctor 2, 王芳, is listed above doctor 1, 李明, so after row 0 is removed the remaining row
		// is 李明.
		assertEquals("王芳", title(c, 0));
		assertEquals("中心社区医院", ((TextView) c.listView.getChildAt(0).findViewById(R.id.body_text2)).getText().toString());
		assertTrue(((TextView) c.listView.getChildAt(0).findViewById(R.id.subtitle_text)).getText().toString().startsWith("儿科 "));

		// The left swipe reveals the row's delete button; the unfollow removes the store mark as
		// well as the row, leaving one mark for the user.
		ProfileTest.swipeLeft(c.listView, 0);
		c.listView.getChildAt(0).findViewById(R.id.delete_button).performClick();
		AppTest.waitFor(() -> "已取消关注".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, HospitalServer.get().store.filter("marks", m -> Store.str(m, "f_id").equals(Store.str(user, "f_id"))).size());
		assertEquals("李明", title(c, 0));

		c.listView.performItemClick(c.listView.getChildAt(0), 0, 0);
		Intent doctor = shadowOf(c).getNextStartedActivity();
		assertEquals(DocDetalActivity.class.getName(), doctor.getComponent().getClassName());
		// Tapping the remaining row opens DocDetalActivity with doc_id "1", the id of 李明.
		assertEquals("1", doctor.getStringExtra("doc_id"));
	}

	@Test
	public void failedLoadOffersRetryOrLeaves() {
		follow(ProfileTest.logInNew("韩梅"), "1");
		// Opened offline, the list fails and shows a dialog; the network comes back before the
		// positive button retries, and the one followed doctor then loads.
		CollectionActivity c = open(false);
		AppTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		ProfileTest.online(true);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppTest.waitFor(() -> c.listView.getChildCount() == 1);

		// A second offline open tests the negative button, which finishes the list.
		CollectionActivity again = open(false);
		AppTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		AppTest.waitFor(again::isFinishing);
	}
}
