/*
 * Tests the add-number doctor list JiaHaoDoctorListActivity, opened from the home tab's 加号 row
 * with the city saved in preferences first. It uses DocTests to read names, click rows by their
 * text, add units and doctors, and load more pages. One test narrows six doctors to four by
 * hospital and to one by category; one shows that taps ask for login until AppTest.logIn and then
 * open JiahaoRequesActivity and SearchDoctorListActivity. The last pages through 11 added doctors,
 * 10 at a time, with a failed first load and a failed load-more each retried.
 */
package cn.zallelio.communityhospital.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;
import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(StandInTestRunner.class)
public class JiaHaoDoctorListActivityTest {

	/** The home menu's 加号, in the city the app has chosen. */
	private static JiaHaoDoctorListActivity open(String cityId) {
		// The city is saved before the home tab is built, so the list opened from it reads this
		// city.
		new PrefsHelper(RuntimeEnvironment.getApplication()).putString("city_id", cityId);
		MainActivity home = AppTest.tab("首页");
		DocTests.click((ListView) home.findViewById(R.id.mainList), "加号");
		return AppTest.next(home);
	}

	@Test
	public void filtersByHospitalAndDepartment() {
		JiaHaoDoctorListActivity screen = open("1");
		// The names must match in order, not only as a set.
		AppTest.waitFor(() -> DocTests.names(screen.doctorList).toString().equals("[李明, 王芳, 陈静, 赵磊, 孙丽, 吴敏]"));

		screen.hospitalRow.performClick();
		AppTest.waitFor(() -> screen.hospitalList.getAdapter().getCount() > 0);
		DocTests.click(screen.hospitalList, "中心社区医院");
		AppTest.waitFor(() -> DocTests.names(screen.doctorList).toString().equals("[李明, 王芳, 陈静, 赵磊]"));

		screen.keShiRow.performClick();
		// More than one row is waited for, not just any row, before a category is picked.
		AppTest.waitFor(() -> screen.categoryList.getAdapter().getCount() > 1);
		DocTests.click(screen.categoryList, "儿科");
		AppTest.waitFor(() -> DocTests.names(screen.doctorList).toString().equals("[王芳]"));
		// The chosen category's name replaces the department row's label.
		assertEquals("儿科", screen.keShiLabel.getText().toString());
	}

	@Test
	public void aTapAsksToLogInThenOpensTheAddNumberRequest() {
		JiaHaoDoctorListActivity screen = open("1");
		AppTest.waitFor(() -> DocTests.of(screen.doctorList).size() == 6);
		DocTests.click(screen.doctorList, "王芳");
		// Without a login a doctor tap only toasts and starts LoginActivity.
		assertEquals("请先登陆", ShadowToast.getTextOfLatestToast());
		assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		// The my_doctor2 button is held back by the login check too.
		screen.findViewById(R.id.my_doctor2).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

		AppTest.logIn(screen, "1", "13800000001");
		DocTests.click(screen.doctorList, "王芳");
		JiahaoRequesActivity request = AppTest.next(screen);
		// After login the same tap opens the request with the doctor's and its hospital's ids.
		assertEquals("2", request.getIntent().getStringExtra("doctor_id"));
		assertEquals("1", request.getIntent().getStringExtra("unit_id"));
		screen.findViewById(R.id.my_doctor2).performClick();
		Intent search = shadowOf(screen).getNextStartedActivity();
		assertEquals(SearchDoctorListActivity.class.getName(), search.getComponent().getClassName());
		// The search screen is asked for the default doctor list type.
		assertEquals(AppConfig.doctorListTypeDefault, search.getStringExtra(AppConfig.doctorListKey));
	}

	@Test
	public void pagesAndAsksAgainAfterAFailedLoadOrLoadMore() {
		DocTests.addUnit("13303", "sch");
		// 11 doctors is one more than a page, so the second load holds one doctor.
		DocTests.addDoctors("加号医生", 11, "unit_id", "13303", "sch", "1");
		AppTest.network(false);
		JiaHaoDoctorListActivity screen = open("13303");
		// With the network off the first load fails and only toasts; nothing is listed.
		AppTest.waitFor(() -> "您的网络不给力，请上拉重新加载".equals(ShadowToast.getTextOfLatestToast()));

		AppTest.network(true);
		// startRefresh repeats the first load once the network is back, giving the first 10.
		screen.doctorList.startRefresh();
		AppTest.waitFor(() -> DocTests.of(screen.doctorList).size() == 10);
		AppTest.network(false);
		// A failed load-more toasts the same message and keeps the 10 already shown.
		DocTests.more(screen.doctorList);
		AppTest.waitFor(() -> "您的网络不给力，请上拉重新加载".equals(ShadowToast.getTextOfLatestToast()));
		AppTest.network(true);
		DocTests.more(screen.doctorList);
		AppTest.waitFor(() -> DocTests.of(screen.doctorList).size() == 11);
		// Once all 11 are shown, the footer for loading more is removed.
		assertEquals(0, screen.doctorList.getFooterViewsCount());
	}
}
