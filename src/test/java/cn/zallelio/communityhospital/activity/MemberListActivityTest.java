/*
 * Tests the member list opened from the mine tab. Swiping a row shows a delete button, and
 * clicking it removes that member on the server and from the list. A list that failed to load
 * offers a retry. When a delete fails because the member is already gone, the list reloads and
 * shows the server's current rows. open sets the network state only after the mine tab has shown a
 * name.
 */
package cn.zallelio.communityhospital.activity;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.view.View;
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

@RunWith(StandInTestRunner.class)
public class MemberListActivityTest {

	/** The mine tab's member row opens the list, which loads the user's members (or fails to, offline). */
	static MemberListActivity open(boolean online) {
		MyActivity my = AppTest.tab("我的");
		// Waiting for the name first keeps the mine tab's own load out of the network switch that
		// follows.
		AppTest.waitFor(() -> ((TextView) my.findViewById(R.id.text_name)).length() > 0);
		ProfileTest.online(online);
		my.findViewById(R.id.member_row).performClick();
		return AppTest.next(my);
	}

	@Test
	public void swipeDeletesAMember() {
		JsonObject user = ProfileTest.logInNew("郑强");
		ProfileTest.member(user, "郑母");
		ProfileTest.member(user, "郑父");
		MemberListActivity list = open(true);
		AppTest.waitFor(() -> list.listView.getChildCount() == 2);
		View row = list.listView.getChildAt(1);
		assertEquals("郑父", ((TextView) row.findViewById(R.id.title_text)).getText().toString());
		// The subtitle joins the sex label and the birth date with two spaces.
		assertEquals("女  1950-07-08", ((TextView) row.findViewById(R.id.subtitle_text)).getText().toString());
		// Swiping row 0, 郑母, to the left makes that row's delete button's parent visible.
		ProfileTest.swipeLeft(list.listView, 0);
		View delete = list.listView.getChildAt(0).findViewById(R.id.delete_button);
		assertEquals(View.VISIBLE, ((View) delete.getParent()).getVisibility());
		delete.performClick();
		AppTest.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
		// After the delete only one of the user's rows remains in the store.
		assertEquals(1, HospitalServer.get().store.filter("members", m -> m.get("f_id").equals(user.get("f_id"))).size());
		// The remaining member, 郑父, moves up to position 0.
		assertEquals("郑父", ((TextView) list.listView.getChildAt(0).findViewById(R.id.title_text)).getText().toString());
	}

	@Test
	public void failedLoadOffersRetryAndFailedDeleteReloads() {
		JsonObject user = ProfileTest.logInNew("冯伟");
		JsonObject member = ProfileTest.member(user, "冯母");
		MemberListActivity list = open(false);
		AppTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		ProfileTest.online(true);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppTest.waitFor(() -> list.listView.getChildCount() == 1);
		// Deleted meanwhile on another phone, and one added: the delete fails and the list is loaded again.
		ProfileTest.member(user, "冯父");
		// The removed member is the one still on screen, while 冯父 exists only on the server, so
		// the list row is out of date.
		HospitalServer.get().store.table("members").remove(member);
		ProfileTest.swipeLeft(list.listView, 0);
		list.listView.getChildAt(0).findViewById(R.id.delete_button).performClick();
		// The failed delete starts a reload, after which the single row is 冯父 instead of 冯母.
		AppTest.waitFor(() -> list.listView.getChildCount() == 1
				&& ((TextView) list.listView.getChildAt(0).findViewById(R.id.title_text)).getText().toString().equals("冯父"));
		// The server's answer for the missing member is shown as the toast.
		assertEquals("该成员不存在", ShadowToast.getTextOfLatestToast());
	}
}
