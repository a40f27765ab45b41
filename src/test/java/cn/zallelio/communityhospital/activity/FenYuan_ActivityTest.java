/*
 * Tests FenYuan_Activity as quick booking opens it: openPicker saves the hospital in the
 * "filename_yiyuan" preferences, builds KuaisuyuyueActivity, taps its department row and takes the
 * started picker. The booking field keeps that caller, so a test can feed the picker's result back
 * with receiveResult and follow the booking button on to DoctorListActivity. The tests cover
 * switching classes and categories, a hospital added to the server's "units" table with no
 * departments, and the retry dialog after a failed list.
 */
package cn.zallelio.communityhospital.activity;

import static cn.zallelio.communityhospital.AppTest.texts;
import static cn.zallelio.communityhospital.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.HospitalServer;

/** Quick booking's department picker: the hospital's classes, their categories and departments. */
@RunWith(StandInTestRunner.class)
public class FenYuan_ActivityTest {

	/**
	 * Set by each openPicker call; the tests read it afterwards to hand results back and to follow
	 * the booking button.
	 */
	private KuaisuyuyueActivity booking;

	/** Quick booking with the hospital the hospital picker left in its settings. */
	private FenYuan_Activity openPicker(String unitId, String unitName) {
		// commit() writes synchronously, so the hospital is in place before the booking screen
		// reads it during setup.
		RuntimeEnvironment.getApplication().getSharedPreferences("filename_yiyuan", 0).edit()
				.putString("unit_id", unitId).putString("class_id", "1").putString("unit_name", unitName).commit();
		booking = Robolectric.buildActivity(KuaisuyuyueActivity.class).setup().get();
		booking.findViewById(R.id.depart_linlayout).performClick();
		return AppTest.next(booking);
	}

	@Test
	public void aDepartmentOfAClassGoesBackAndOpensItsDoctors() {
		FenYuan_Activity picker = openPicker("1", "中心社区医院");
		GridView classes = (GridView) picker.findViewById(R.id.unit_grid);
		ListView categories = (ListView) picker.findViewById(R.id.category_list);
		ListView departments = (ListView) picker.findViewById(R.id.com_list_view);
		// The department list fills after the classes and categories, so waiting on it covers all
		// three lists.
		waitFor(() -> departments.getAdapter().getCount() > 0);
		assertEquals("普通门诊 | 专家门诊", texts(classes));
		assertEquals("内科 | 儿科 | 妇产科 | 口腔科 | 其他科室", texts(categories));
		assertEquals("内科", texts(departments));
		// A cell made while the first class is chosen, kept so it can be passed back as the
		// convertView once the class has changed.
		View cell = categories.getAdapter().getView(0, null, categories);

		classes.getAdapter().getView(1, null, classes).findViewById(R.id.btn).performClick();
		waitFor(() -> texts(departments).equals("心血管内科 | 消化内科"));
		assertEquals("内科 | 中医科", texts(categories));
		// The first cell, highlighted with the first class, loses the highlight when it is reused.
		cell = categories.getAdapter().getView(0, cell, categories);
		// getCreatedFromResId names the drawable resource the background came from, so a reused
		// cell that kept its highlight would fail here.
		assertEquals(R.drawable.class_cell_bg, shadowOf(cell.findViewById(R.id.ll).getBackground()).getCreatedFromResId());
		// Position 1 picks the second of the two categories listed for the second class.
		categories.performItemClick(null, 1, 0);
		waitFor(() -> texts(departments).equals("中医科"));

		// Picking a department sets the picker's result; the test then delivers that result to the
		// booking screen by hand.
		departments.performItemClick(null, 0, 0);
		// receiveResult matches the result to the intent booking started for a result, so the
		// start must be taken from that queue.
		shadowOf(booking).receiveResult(shadowOf(booking).getNextStartedActivityForResult().intent,
				shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		// The booking screen shows the chosen department with a trailing "〉".
		assertEquals("中医科〉", ((TextView) booking.findViewById(R.id.depart_name)).getText().toString());
		booking.findViewById(R.id.yuyue_button).performClick();
		Intent doctors = shadowOf(booking).getNextStartedActivity();
		assertEquals(DoctorListActivity.class.getName(), doctors.getComponent().getClassName());
		// The department id chosen in the picker reaches the doctor list through the result intent
		// and the booking screen.
		assertEquals("8", doctors.getStringExtra("dep_id"));
	}

	@Test
	public void aHospitalWithoutDepartmentsSaysSo() {
		// A unit row added straight to the server's store with no departments, so the department
		// request returns an empty list.
		JsonObject unit = new JsonObject();
		unit.addProperty("unit_id", "9601");
		unit.addProperty("unit_name", "无科室医院");
		HospitalServer.get().store.table("units").add(unit);
		openPicker("9601", "无科室医院");
		// The empty list is reported with a toast, not the retry dialog.
		waitFor(() -> "该医院没有科室信息".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void aFailedListOffersRetry() {
		// Opening with the network off makes the first list request fail, which raises the retry
		// dialog.
		AppTest.network(false);
		FenYuan_Activity picker = openPicker("2", "东城社区医院");
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("获取医院科室列表失败，是否重新获取", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		AppTest.network(true);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ListView categories = (ListView) picker.findViewById(R.id.category_list);
		// Only the first category is checked, which is enough to show the retried request filled
		// the list.
		waitFor(() -> texts(categories).startsWith("内科"));
	}
}
