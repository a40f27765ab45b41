/*
 * Tests the private-doctor list reached from the home menu, in the city saved in preferences.
 * open() saves that city before the home tab loads and taps 私人医生. started() reads the screen the
 * list opened next. The tests cover filtering by a returned city, by hospital level and by
 * department. They also cover what a tap does depending on log-in and the user's service with the
 * doctor, and paging with a toast after a failed load or load-more.
 */
package cn.zallelio.communityhospital.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;
import cn.zallelio.communityhospital.chat.ChatCompositeActivity;
import cn.zallelio.communityhospital.data.DoctorItem;
import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(StandInTestRunner.class)
public class SirenDocListActivityTest {

	/** The home menu's 私人医生, in the city the app has chosen. */
	private static SirenDocListActivity open(String cityId) {
		// Saved before the home screen opens, so the list starts in this city.
		new PrefsHelper(RuntimeEnvironment.getApplication()).putString("city_id", cityId);
		MainActivity home = AppTest.tab("首页");
		DocTests.click((ListView) home.findViewById(R.id.mainList), "私人医生");
		return AppTest.next(home);
	}

	private static String started(SirenDocListActivity screen) {
		return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void filtersByRegionLevelAndDepartment() {
		SirenDocListActivity screen = open("1");
		AppTest.waitFor(() -> DocTests.names(screen.listView).toString().equals("[李明, 王芳, 刘洋, 赵磊, 周强]"));

		// The city picker in the mode that hands a city back (code 10001) without keeping it.
		CityActivity cities = Robolectric.buildActivity(CityActivity.class,
				new Intent(screen, CityActivity.class).putExtra("type", "3").putExtra("service", "vip")).setup().get();
		ListView cityList = (ListView) cities.findViewById(R.id.listview);
		AppTest.waitFor(() -> cityList.getAdapter().getCount() > 0);
		DocTests.click(cityList, "深圳");
		// The picker's result is delivered by hand to onActivityResult, since nothing passes it
		// between activities here.
		screen.onActivityResult(0, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
		AppTest.waitFor(() -> DocTests.names(screen.listView).toString().equals("[冯雪, 许婷, 林晓]"));

		screen.sortRow.performClick();
		DocTests.click(screen.sortList, "三甲医院");
		// 三甲医院 reorders the same three doctors and becomes the sort label.
		AppTest.waitFor(() -> DocTests.names(screen.listView).toString().equals("[林晓, 许婷, 冯雪]"));
		assertEquals("三甲医院", screen.sortLabel.getText().toString());

		screen.keShiRow.performClick();
		DocTests.click(screen.keShiList, "内科");
		// The department filter narrows the Shenzhen list to one doctor.
		AppTest.waitFor(() -> DocTests.names(screen.listView).toString().equals("[冯雪]"));
	}

	@Test
	public void aTapGoesByTheUsersServiceWithTheDoctor() {
		// Two services are stored for user 13301: doctor 11 with 20天 left, and doctor 13 with an
		// empty remainder.
		DocTests.addMyDoctor("13301", "11", "20天");
		DocTests.addMyDoctor("13301", "13", "");
		SirenDocListActivity screen = open("5");
		AppTest.waitFor(() -> DocTests.of(screen.listView).size() == 3);
		// Logged out, both a doctor tap and the add button lead to log-in.
		DocTests.click(screen.listView, "林晓");
		assertEquals("请先登陆", ShadowToast.getTextOfLatestToast());
		assertEquals(LoginActivity.class.getName(), started(screen));
		screen.findViewById(R.id.addBtn).performClick();
		assertEquals(LoginActivity.class.getName(), started(screen));

		DocTests.logInNewUser(screen, "13301", "0", "");
		// A refresh after log-in reloads the list with the user's services, seen once the first
		// doctor's surplus reads 正常.
		screen.listView.startRefresh();
		AppTest.waitFor(() -> screen.doctors.size() == 3 && screen.doctors.get(0).getSurplus().equals("正常"));
		// With an active service (冯雪, id 11), the tap opens chat with that doctor.
		DocTests.click(screen.listView, "冯雪");
		Intent chat = shadowOf(screen).getNextStartedActivity();
		assertEquals(ChatCompositeActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals("11", ((DoctorItem) chat.getSerializableExtra("doc_item")).getDoctor_id());

		// With no service stored (林晓, id 15), the tap opens the purchase screen.
		DocTests.click(screen.listView, "林晓");
		RechargeMyselfDocAcyivity recharge = AppTest.next(screen);
		assertEquals("15", ((DoctorItem) recharge.getIntent().getSerializableExtra("item")).getDoctor_id());

		// Logged in, the add button opens the private-doctor search instead.
		screen.findViewById(R.id.addBtn).performClick();
		Intent search = shadowOf(screen).getNextStartedActivity();
		assertEquals(SearchDoctorListActivity.class.getName(), search.getComponent().getClassName());
		assertEquals(AppConfig.doctorListTypeQueryAlt, search.getStringExtra(AppConfig.doctorListKey));

		// Run out: the dialog offers buying it again, or asking the doctor anyway.
		DocTests.click(screen.listView, "许婷");
		Dialog dialog = ShadowDialog.getLatestDialog();
		// confirm leads to buying the service again, and cancel to chat.
		dialog.findViewById(R.id.confirm).performClick();
		assertEquals(RechargeMyselfDocAcyivity.class.getName(), started(screen));
		DocTests.click(screen.listView, "许婷");
		ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
		assertEquals(ChatCompositeActivity.class.getName(), started(screen));
	}

	@Test
	public void pagesAndAsksAgainAfterAFailedLoadOrLoadMore() {
		DocTests.addUnit("13302", "vip");
		DocTests.addDoctors("私人医生", 11, "unit_id", "13302", "vip", "1");
		// The network is off from the first load, so that load fails with the toast.
		AppTest.network(false);
		SirenDocListActivity screen = open("13302");
		AppTest.waitFor(() -> "您的网络不给力，请上拉重新加载".equals(ShadowToast.getTextOfLatestToast()));

		AppTest.network(true);
		// A pull refresh with the network back loads the first ten of the eleven doctors.
		screen.listView.startRefresh();
		AppTest.waitFor(() -> DocTests.of(screen.listView).size() == 10);
		AppTest.network(false);
		DocTests.more(screen.listView);
		AppTest.waitFor(() -> "您的网络不给力，请上拉重新加载".equals(ShadowToast.getTextOfLatestToast()));
		AppTest.network(true);
		DocTests.more(screen.listView);
		AppTest.waitFor(() -> DocTests.of(screen.listView).size() == 11);
		// The footer goes once the eleventh doctor arrives and nothing remains.
		assertEquals(0, screen.listView.getFooterViewsCount());
	}
}
