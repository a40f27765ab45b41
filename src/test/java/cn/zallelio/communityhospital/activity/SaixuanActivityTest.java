/*
 * Drives the doctor filter from start to submit. It picks a city, then a department pair, then a
 * hospital, each in its own picker screen whose result is handed back to the filter. The submitted
 * result is then fed to a consultation doctor list, which must narrow to one doctor. The order
 * matters, because the hospital row refuses to open until a city is chosen.
 */
package cn.zallelio.communityhospital.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;
import cn.zallelio.communityhospital.common.KeShiListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(StandInTestRunner.class)
public class SaixuanActivityTest {

	// Nothing in the app opens the filter screen; the consultation list takes its result (code 11).
	@Test
	public void choosesCityDepartmentAndHospitalForTheConsultationList() {
		// The "zixun" type extra builds the filter the same way SaixuanCityActivityTest.filter()
		// does.
		SaixuanActivity filter = Robolectric.buildActivity(SaixuanActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), SaixuanActivity.class).putExtra("saixuantype", "zixun")).setup().get();
		// Tapped before any city is set, the hospital row only shows a toast and starts no picker.
		filter.unitLayout.performClick();
		assertEquals("请先选择城市", ShadowToast.getTextOfLatestToast());

		filter.cityLayout.performClick();
		SaixuanCityActivity cities = AppTest.next(filter);
		ListView cityList = (ListView) cities.findViewById(R.id.noticeList);
		// The city list loads asynchronously, so the click waits until the adapter holds rows.
		AppTest.waitFor(() -> cityList.getAdapter().getCount() > 0);
		DocTests.click(cityList, "深圳");
		DocTests.result(filter, cities);
		assertEquals("深圳 >", filter.cityView.getText().toString());

		filter.deptLayout.performClick();
		KeShiListActivity departments = AppTest.next(filter);
		ListView depList = (ListView) departments.findViewById(R.id.list);
		// Two taps pick a top-level department and then one inside it, and the label joins both
		// with a space, as the assertion below shows.
		DocTests.click(depList, "内科");
		DocTests.click(depList, "心血管内科");
		DocTests.result(filter, departments);
		assertEquals("内科 心血管内科 >", filter.deptView.getText().toString());

		filter.unitLayout.performClick();
		SaixuanYiyuanActivity hospitals = AppTest.next(filter);
		ListView areaList = (ListView) hospitals.findViewById(R.id.areaList);
		AppTest.waitFor(() -> areaList.getAdapter().getCount() > 0);
		// Tapping a region by its text reloads the hospital list for that region, hence the second
		// wait.
		DocTests.clickText(areaList, "罗湖区");
		ListView unitList = (ListView) hospitals.findViewById(R.id.noticeList);
		AppTest.waitFor(() -> unitList.getAdapter().getCount() > 0);
		DocTests.click(unitList, "深圳市人民医院");
		DocTests.result(filter, hospitals);

		filter.findViewById(R.id.submit).performClick();
		assertTrue(filter.isFinishing());
		assertEquals(11, shadowOf(filter).getResultCode());
		// The list is filled first with more than one doctor, so the result handed in visibly
		// narrows it to the single name.
		ZixunDocListActivity list = ZixunDocListActivityTest.open("1");
		AppTest.waitFor(() -> DocTests.of(list.listView).size() > 1);
		list.onActivityResult(0, 11, shadowOf(filter).getResultIntent());
		AppTest.waitFor(() -> DocTests.names(list.listView).toString().equals("[高峰]"));
	}
}
