/*
 * Checks the department-category page reached from the department finder's grid. A category with
 * sub-departments lists them, and a tapped one goes to the hospital list with its code and a
 * joined name. A category without sub-departments lists hospitals instead, and a tapped one goes
 * to a doctor list. A third case starts offline to get the retry dialog, then comes back online
 * and confirms the list fills. Every test enters through open, which stores the city before the
 * tap.
 */
package cn.zallelio.communityhospital.activity;

import static cn.zallelio.communityhospital.AppTest.texts;
import static cn.zallelio.communityhospital.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;
import cn.zallelio.communityhospital.until.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** A department category's page: its sub-departments, or the hospitals that have it. */
@RunWith(StandInTestRunner.class)
public class KeshifenleiActivityTest {

	/** The category page as the department finder opens it, in Beijing. */
	static KeshifenleiActivity open(int position) {
		FindkeshiActivity finder = Robolectric.buildActivity(FindkeshiActivity.class).setup().get();
		// The city id is written before the grid tap, so the page that the tap opens finds city 1
		// in preferences from its start.
		new PrefsHelper(finder).putString("city_id", "1");
		((GridView) finder.findViewById(R.id.keshi_grid)).performItemClick(null, position, 0);
		// AppTest.next builds the activity that the finder's click asked to start, so the returned
		// page is the one the grid position chose.
		return AppTest.next(finder);
	}

	@Test
	public void aSubDepartmentOpensItsHospitals() {
		KeshifenleiActivity category = open(0);
		ListView list = (ListView) category.findViewById(R.id.com_list_view);
		waitFor(() -> list.getAdapter().getCount() > 0);
		// Position 0 shows five sub-departments in this fixed order, each followed by a count; \d+
		// accepts any count, so only names and order are pinned.
		assertTrue(texts(list), texts(list).matches("心血管内科 \\d+ \\| 呼吸内科 \\d+ \\| 消化内科 \\d+ \\| 神经内科 \\d+ \\| 内分泌科 \\d+"));

		list.performItemClick(null, 0, 0);
		Intent hospitals = shadowOf(category).getNextStartedActivity();
		assertEquals(KeshilistActivity.class.getName(), hospitals.getComponent().getClassName());
		// The intent carries the sub-department's code and a title joining its parent category and
		// its own name with a hyphen, here 内科 and 心血管内科.
		assertEquals("0101", hospitals.getStringExtra("cat_no"));
		assertEquals("内科-心血管内科", hospitals.getStringExtra("cat_name"));
	}

	@Test
	public void aCategoryWithoutSubDepartmentsListsItsHospitals() {
		// Position 3 is a category with no sub-departments, so the same list view is filled with
		// hospitals instead.
		KeshifenleiActivity category = open(3);
		ListView list = (ListView) category.findViewById(R.id.com_list_view);
		waitFor(() -> list.getAdapter().getCount() > 0);
		// startsWith pins only the first row: the category name, then the hospital name.
		assertTrue(texts(list), texts(list).startsWith("儿科 中心社区医院"));

		list.performItemClick(null, 0, 0);
		Intent doctors = shadowOf(category).getNextStartedActivity();
		assertEquals(DoctorListActivity.class.getName(), doctors.getComponent().getClassName());
		assertEquals("1", doctors.getStringExtra("unit_id"));
		// A hospital row passes its unit and department ids, here unit 1 and department 2, rather
		// than a category code.
		assertEquals("2", doctors.getStringExtra("dep_id"));
	}

	@Test
	public void aFailedListOffersRetry() {
		// The network is switched off before open, so the page's first load fails and the retry
		// dialog appears.
		AppTest.network(false);
		KeshifenleiActivity category = open(6);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("加载失败，是否重新加载?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		// The network is restored before the positive button is pressed, so the repeated load can
		// succeed.
		AppTest.network(true);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ListView list = (ListView) category.findViewById(R.id.com_list_view);
		// The retry counts as done once the list contains a hospital belonging to position 6.
		waitFor(() -> texts(list).contains("望京社区卫生服务中心"));
	}
}
