/*
 * Checks editing an existing member opened from the member list. The form shows the member's
 * stored values as labels, and saving writes the changed fields into that same store object and
 * closes the form. The list reloads after receiving the edit screen's result. The second test
 * clears the birth date to get its prompt and saves offline to get a retry dialog. It then removes
 * the member from the store before retrying, so the server's refusal keeps the form open.
 */
package cn.zallelio.communityhospital.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;

import com.google.gson.JsonObject;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.HospitalServer;
import standin.Store;

@RunWith(StandInTestRunner.class)
public class MemEditActivityTest {

	/** A tap on the member's row in the list opens the form with the member in it. */
	static MemEditActivity open(MemberListActivity list) {
		// open expects exactly one member row and waits for it before tapping.
		AppTest.waitFor(() -> list.listView.getChildCount() == 1);
		list.listView.performItemClick(list.listView.getChildAt(0), 0, 0);
		return AppTest.next(list);
	}

	static String text(MemEditActivity edit, int id) {
		return ((TextView) edit.findViewById(id)).getText().toString();
	}

	@Test
	public void changesAMember() {
		// m is the object held in the members table, so later assertions read exactly what the
		// save wrote into it.
		JsonObject m = ProfileTest.member(ProfileTest.logInNew("卫东"), "卫母");
		MemberListActivity list = MemberListActivityTest.open(true);
		MemEditActivity edit = open(list);
		// The form shows stored codes as labels, e.g. sex as 女 and the job as 离退休人员, with the
		// birth date as stored.
		assertEquals("[卫母, 女, 1950-07-08, 身份证, 离退休人员]", Arrays.toString(new String[] { text(edit, R.id.mem_modify_name),
				text(edit, R.id.mem_modify_sex), text(edit, R.id.mem_modify_birthday), text(edit, R.id.mem_modify_card_type), text(edit, R.id.mem_modify_job) }));
		ProfileTest.edit(edit, R.id.mem_modify_name_row, "卫父");
		ProfileTest.pick(edit, R.id.mem_modify_sex_row, 0);
		ProfileTest.pick(edit, R.id.mem_modify_card_type_row, 3);
		ProfileTest.pick(edit, R.id.mem_modify_job_row, 3);
		ProfileTest.pick(edit, R.id.mem_modify_marry_row, 1);
		ProfileTest.pick(edit, R.id.mem_modify_blood_type_row, 1);
		ProfileTest.date(edit, R.id.mem_modify_birthday_row, 1948, 11, 24);
		ProfileTest.edit(edit, R.id.mem_modify_address_row, "北京市海淀区中关村1号");
		edit.findViewById(R.id.title_top_right).performClick();
		AppTest.waitFor(edit::isFinishing);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		// Choices come back as codes: sex index 0 is saved as 1, card type and job index 3 as 4,
		// marry index 1 as 1, blood type index 1 as B. Month 11, day 24 is saved as 1948-12-24.
		assertEquals("[卫父, 1, 4, 4, 1, B, 1948-12-24, 北京市海淀区中关村1号]", Arrays.toString(new String[] { Store.str(m, "truename"),
				Store.str(m, "sex"), Store.str(m, "card_type"), Store.str(m, "job"), Store.str(m, "marry"), Store.str(m, "bloodtype"),
				Store.str(m, "birth"), Store.str(m, "addr") }));

		// Handing the result to the list makes it reload, and the row's title changes to the new
		// name.
		shadowOf(list).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
		AppTest.waitFor(() -> ((TextView) list.listView.getChildAt(0).findViewById(R.id.title_text)).getText().toString().equals("卫父"));
	}

	@Test
	public void asksForBirthOffersToSaveAgainAndTellsAGoneMember() {
		JsonObject m = ProfileTest.member(ProfileTest.logInNew("蒋文"), "蒋母");
		// Blanking birth in the store makes the form open without a date, so the first save stops
		// with the birth prompt.
		m.addProperty("birth", "");
		MemEditActivity edit = open(MemberListActivityTest.open(true));
		edit.findViewById(R.id.title_top_right).performClick();
		assertEquals("请选择出生日期", ShadowToast.getTextOfLatestToast());

		ProfileTest.date(edit, R.id.mem_modify_birthday_row, 1952, 2, 3);
		ProfileTest.online(false);
		edit.findViewById(R.id.title_top_right).performClick();
		AppTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		ProfileTest.online(true);
		// Meanwhile deleted on another phone: the stand-in refuses, and the form stays open.
		HospitalServer.get().store.table("members").remove(m);
		// The retry reaches the server, which answers that the member no longer exists; that
		// message is toasted and the form does not finish.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppTest.waitFor(() -> "该成员不存在".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(edit.isFinishing());
	}
}
