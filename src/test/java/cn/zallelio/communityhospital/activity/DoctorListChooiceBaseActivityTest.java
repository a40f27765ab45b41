/*
 * Exercises the filter pop-ups on the consultation doctor list. It covers choosing a hospital,
 * then one of its classes and categories, the department list shown when no hospital is set, and
 * the sort list. It also covers the retry dialogs when the hospital or department list fails to
 * load. Each choice is read back from its row label and from the fields the list filters by, depId
 * and status. Every test starts from the home screen with city 1 stored, so the hospital list is
 * city 1's.
 */
package cn.zallelio.communityhospital.activity;

import static cn.zallelio.communityhospital.AppTest.texts;
import static cn.zallelio.communityhospital.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;
import cn.zallelio.communityhospital.until.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** The doctor lists' filter pop-ups (hospital, department, class and sort), on the consultation list. */
@RunWith(StandInTestRunner.class)
public class DoctorListChooiceBaseActivityTest {

	private static ZixunDocListActivity openFromHome() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The city goes into preferences before the list opens, so the hospital pop-up asks for
		// city 1's hospitals.
		new PrefsHelper(home).putString("city_id", "1");
		((ListView) home.findViewById(R.id.mainList)).performItemClick(null, 1, 0);
		return AppTest.next(home);
	}

	private static ListView shown(ListView list) {
		// Pop-up lists fill asynchronously; shown waits for at least one row and returns the same
		// list so calls can be chained.
		waitFor(() -> list.getAdapter().getCount() > 0);
		return list;
	}

	@Test
	public void aHospitalThenOneOfItsClassesCategories() {
		ZixunDocListActivity doctors = openFromHome();
		doctors.hospitalRow.performClick();
		assertTrue(doctors.hospitalPopup.isShowing());
		// the city's hospitals that take consultations
		assertTrue(texts(shown(doctors.hospitalList)).startsWith("中心社区医院"));
		// Four of the city's hospitals take consultations, and row 0 is picked.
		assertEquals(4, doctors.hospitalList.getAdapter().getCount());
		doctors.hospitalList.performItemClick(null, 0, 0);
		assertFalse(doctors.hospitalPopup.isShowing());
		assertEquals("中心社区医院", doctors.hospitalLabel.getText().toString());

		// With a hospital chosen, the department row opens keShiPopup with a class grid and a
		// category list, not the plain department list of the next test.
		doctors.keShiRow.performClick();
		assertTrue(doctors.keShiPopup.isShowing());
		assertEquals("全部 | 内科 | 儿科 | 妇产科 | 口腔科 | 其他科室", texts(shown(doctors.categoryList)));
		assertEquals("普通门诊 | 专家门诊", texts(doctors.unitGrid));
		// Clicking the second cell's btn, not the cell itself, reloads the categories for that
		// class.
		doctors.unitGrid.getAdapter().getView(1, null, doctors.unitGrid).findViewById(R.id.btn).performClick();
		waitFor(() -> texts(doctors.categoryList).equals("全部 | 内科 | 中医科"));
		// Row 2, after 全部 and 内科, is 中医科, whose id "06" becomes depId.
		doctors.categoryList.performItemClick(null, 2, 0);
		assertFalse(doctors.keShiPopup.isShowing());
		assertEquals("中医科", doctors.keShiLabel.getText().toString());
		assertEquals("06", doctors.depId);
	}

	@Test
	public void anyDepartmentAndASortWithoutAHospital() {
		ZixunDocListActivity doctors = openFromHome();
		doctors.keShiRow.performClick();
		// Without a hospital the department row opens subKeShiPopup instead.
		assertTrue(doctors.subKeShiPopup.isShowing());
		assertTrue(texts(doctors.keShiList), texts(doctors.keShiList).startsWith("全部科室 | 内科 | 外科"));
		// Row 2, after 全部科室 and 内科, is 外科, giving depId "02".
		doctors.keShiList.performItemClick(null, 2, 0);
		assertEquals("外科", doctors.keShiLabel.getText().toString());
		assertEquals("02", doctors.depId);

		doctors.sortRow.performClick();
		assertEquals("默认排序 | 三甲医院 | 按活跃度", texts(doctors.sortList));
		// Row 1, 三甲医院, sets status to "1".
		doctors.sortList.performItemClick(null, 1, 0);
		assertEquals("三甲医院", doctors.sortLabel.getText().toString());
		assertEquals("1", doctors.status);
	}

	@Test
	public void failedHospitalAndDepartmentListsOfferRetry() {
		ZixunDocListActivity doctors = openFromHome();
		AppTest.network(false);
		doctors.hospitalRow.performClick();
		retry("获取医院列表失败，是否重新获取");
		// After the retry the second hospital, row 1, is picked, so the department list that
		// follows is that hospital's.
		shown(doctors.hospitalList).performItemClick(null, 1, 0);

		AppTest.network(false);
		doctors.keShiRow.performClick();
		retry("获取医院科室列表失败，是否重新获取");
		assertEquals("全部 | 内科 | 外科 | 五官科 | 皮肤科", texts(shown(doctors.categoryList)));
	}

	/** Waits for the failure's dialog and retries with the network back. */
	private static void retry(String message) {
		// Only a dialog with this exact message ends the wait, so an older dialog with another
		// message is not mistaken for it.
		waitFor(() -> message.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The network returns before the positive button so that the repeated request succeeds.
		AppTest.network(true);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}
}
