/*
 * Tests the consultation doctor list opened from the home menu's 咨询 entry. It covers the hospital
 * and department filters, sorting, the login gate on a doctor tap and on the top-right icon, and
 * paging with failed loads. open() writes city_id before opening the home tab, so the list shows
 * that city's doctors. The DocTests helpers read the names shown and click rows by their text.
 * AppTest.network turns requests on or off for the steps that follow.
 */
package cn.zallelio.communityhospital.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;
import cn.zallelio.communityhospital.data.DoctorItem;
import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(StandInTestRunner.class)
public class ZixunDocListActivityTest {

	/** The home menu's 咨询, in the city the app has chosen. */
	static ZixunDocListActivity open(String cityId) {
		new PrefsHelper(RuntimeEnvironment.getApplication()).putString("city_id", cityId);
		MainActivity home = AppTest.tab("首页");
		DocTests.click((ListView) home.findViewById(R.id.mainList), "咨询");
		return AppTest.next(home);
	}

	@Test
	public void filtersByHospitalDepartmentAndSort() {
		ZixunDocListActivity screen = open("5");
		ListView list = screen.listView;
		// City 5 lists four doctors in this default order.
		AppTest.waitFor(() -> DocTests.of(list).size() == 4);
		assertEquals("[冯雪, 许婷, 高峰, 林晓]", DocTests.names(list).toString());

		screen.sortRow.performClick();
		DocTests.click(screen.sortList, "按活跃度");
		// Sorting by activity swaps the last two doctors.
		AppTest.waitFor(() -> DocTests.names(list).toString().equals("[冯雪, 许婷, 林晓, 高峰]"));

		screen.hospitalRow.performClick();
		// The hospital list loads only after its row is clicked, so the test waits before picking
		// from it.
		AppTest.waitFor(() -> screen.hospitalList.getAdapter().getCount() > 0);
		DocTests.click(screen.hospitalList, "深圳市人民医院");
		AppTest.waitFor(() -> DocTests.names(list).toString().equals("[林晓, 高峰]"));
		assertEquals("深圳市人民医院", screen.hospitalLabel.getText().toString());

		screen.keShiRow.performClick();
		AppTest.waitFor(() -> screen.categoryList.getAdapter().getCount() > 1);
		DocTests.click(screen.categoryList, "内科");
		// The department filter applies on top of the chosen hospital, leaving one of its two
		// doctors.
		AppTest.waitFor(() -> DocTests.names(list).toString().equals("[高峰]"));
	}

	@Test
	public void aTapAsksToLogInThenOpensTheConsultation() {
		ZixunDocListActivity screen = open("5");
		AppTest.waitFor(() -> DocTests.of(screen.listView).size() == 4);
		DocTests.click(screen.listView, "冯雪");
		// While logged out, a doctor tap shows this toast and starts LoginActivity instead of the
		// consultation.
		assertEquals("请先登陆", ShadowToast.getTextOfLatestToast());
		assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		screen.findViewById(R.id.navigathion_edit_img).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

		AppTest.logIn(screen, "1", "13800000001");
		DocTests.click(screen.listView, "冯雪");
		ZixunDocActivity consult = AppTest.next(screen);
		// The chosen doctor travels as a DoctorItem in the "item" extra.
		assertEquals("11", ((DoctorItem) consult.getIntent().getSerializableExtra("item")).getDoctor_id());
		assertEquals("冯雪", consult.doctorNameText.getText().toString());
		// Once logged in, the same icon opens the doctor search in query mode instead of login.
		screen.findViewById(R.id.navigathion_edit_img).performClick();
		Intent search = shadowOf(screen).getNextStartedActivity();
		assertEquals(SearchDoctorListActivity.class.getName(), search.getComponent().getClassName());
		assertEquals(AppConfig.doctorListTypeQuery, search.getStringExtra(AppConfig.doctorListKey));
	}

	@Test
	public void pagesAndAsksAgainAfterAFailedLoadOrLoadMore() {
		DocTests.addUnit("13201", "ask");
		// Eleven doctors is one more than the first page of 10, so the second page holds a single
		// doctor.
		DocTests.addDoctors("咨询医生", 11, "unit_id", "13201", "ask", "1");
		AppTest.network(false);
		ZixunDocListActivity screen = open("13201");
		// The network is off from the start, so the first load fails with this toast.
		AppTest.waitFor(() -> "您的网络不给力，请上拉重新加载".equals(ShadowToast.getTextOfLatestToast()));

		AppTest.network(true);
		// startRefresh reloads the first page once the network is back.
		screen.listView.startRefresh();
		AppTest.waitFor(() -> DocTests.of(screen.listView).size() == 10);
		AppTest.network(false);
		DocTests.more(screen.listView);
		AppTest.waitFor(() -> "您的网络不给力，请上拉重新加载".equals(ShadowToast.getTextOfLatestToast()));
		AppTest.network(true);
		DocTests.more(screen.listView);
		AppTest.waitFor(() -> DocTests.of(screen.listView).size() == 11);
		// After the short last page the list has no footer left, so it offers no further load.
		assertEquals(0, screen.listView.getFooterViewsCount());
	}
}
