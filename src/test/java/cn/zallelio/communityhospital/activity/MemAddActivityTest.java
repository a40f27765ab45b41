/*
 * Covers adding a family member from the member list. A complete form is saved to the server's
 * members table, and the list reloads once it receives the form's result. The second test fills
 * the required fields one at a time, name, sex and then birth date, and each gap stops the save
 * with its own toast. It then saves offline to get the retry dialog and repeats the save online.
 * members reads a user's saved rows straight from the store.
 */
package cn.zallelio.communityhospital.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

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
public class MemAddActivityTest {

	/** The member list's 添加 opens the form. */
	static MemAddActivity open(MemberListActivity list) {
		list.findViewById(R.id.title_top_right).performClick();
		return AppTest.next(list);
	}

	static List<JsonObject> members(JsonObject user) {
		// Filters the members table on the user's f_id, so only rows of that user are returned.
		return HospitalServer.get().store.filter("members", m -> m.get("f_id").equals(user.get("f_id")));
	}

	@Test
	public void addsAMember() {
		JsonObject user = ProfileTest.logInNew("陈东");
		MemberListActivity list = MemberListActivityTest.open(true);
		// A new user has no members, so the list is empty and shows its empty view before the form
		// opens.
		AppTest.waitFor(() -> list.users.isEmpty() && list.emptyView.isShown());
		MemAddActivity add = open(list);
		ProfileTest.edit(add, R.id.memaddNameRow, "陈小东");
		// pick chooses by index in each picker. The saved values show how indexes map: gender 1
		// becomes sex 2, blood type 3 becomes O, occupation 5 becomes job 6.
		ProfileTest.pick(add, R.id.memaddGenderRow, 1);
		ProfileTest.pick(add, R.id.memaddCertificateTypeRow, 1);
		ProfileTest.edit(add, R.id.memaddCardNumberRow, "E1500300");
		ProfileTest.edit(add, R.id.memaddPhoneRow, "15500000300");
		// The month is zero-based, as in the platform date picker, so 2012, 8, 1 is saved as
		// 2012-09-01.
		ProfileTest.date(add, R.id.memaddBirthdayRow, 2012, 8, 1);
		ProfileTest.pick(add, R.id.memaddBloodTypeRow, 3);
		ProfileTest.pick(add, R.id.memaddMaritalStatusRow, 0);
		ProfileTest.pick(add, R.id.memaddOccupationRow, 5);
		add.findViewById(R.id.saveTxt).performClick();
		AppTest.waitFor(add::isFinishing);
		assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
		JsonObject m = members(user).get(0);
		String[] saved = { Store.str(m, "truename"), Store.str(m, "sex"), Store.str(m, "card_type"), Store.str(m, "card"), Store.str(m, "phone"),
				Store.str(m, "birth"), Store.str(m, "bloodtype"), Store.str(m, "marry"), Store.str(m, "job") };
		assertEquals("[陈小东, 2, 2, E1500300, 15500000300, 2012-09-01, O, 0, 6]", java.util.Arrays.toString(saved));

		// The form's result is handed to the list explicitly; the list reloads on receiving it and
		// then shows the one new row.
		shadowOf(list).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
		AppTest.waitFor(() -> list.listView.getChildCount() == 1);
		assertEquals("陈小东", ((TextView) list.listView.getChildAt(0).findViewById(R.id.title_text)).getText().toString());
	}

	@Test
	public void asksForNameSexAndBirthAndOffersToSubmitAgain() {
		JsonObject user = ProfileTest.logInNew("褚红");
		MemberListActivity list = MemberListActivityTest.open(true);
		MemAddActivity add = open(list);
		add.findViewById(R.id.memaddNameRow).performClick();
		UserEditSomeActivity some = AppTest.next(add);
		// Saving an empty name in the edit screen is refused with its own prompt, 请输入名字, which
		// differs from the form's 请输入姓名.
		some.findViewById(R.id.title_top_right).performClick();
		assertEquals("请输入名字", ShadowToast.getTextOfLatestToast());
		String[] asked = new String[3];
		// Each save records the toast it raised; adding one field at a time shows the order of the
		// checks: name, sex, then birth date.
		add.findViewById(R.id.saveTxt).performClick();
		asked[0] = ShadowToast.getTextOfLatestToast();
		ProfileTest.edit(add, R.id.memaddNameRow, "褚小红");
		add.findViewById(R.id.saveTxt).performClick();
		asked[1] = ShadowToast.getTextOfLatestToast();
		ProfileTest.pick(add, R.id.memaddGenderRow, 0);
		add.findViewById(R.id.saveTxt).performClick();
		asked[2] = ShadowToast.getTextOfLatestToast();
		assertEquals("[请输入姓名, 请选择性别, 请选择出生日期]", java.util.Arrays.toString(asked));

		// Month 0 is January, so the birth date is 2015-01-02.
		ProfileTest.date(add, R.id.memaddBirthdayRow, 2015, 0, 2);
		// Going offline before the save makes the request fail and brings up the retry dialog;
		// online is restored before its positive button is pressed.
		ProfileTest.online(false);
		add.findViewById(R.id.saveTxt).performClick();
		AppTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		ProfileTest.online(true);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppTest.waitFor(add::isFinishing);
		// The retried save stored the member under this user.
		assertEquals("褚小红", Store.str(members(user).get(0), "truename"));
	}
}
