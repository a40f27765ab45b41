/*
 * Tests the filter's hospital picker, which lists the chosen city's hospitals grouped by region.
 * filterIn() skips the city picker by answering its request directly with a city id and name. Each
 * test can then start from a filter that already has a city. The tests check that the hospital row
 * needs a city, that a region tap narrows the hospitals, that a pick fills the filter's label, and
 * that a failed load offers a retry.
 */
package cn.zallelio.communityhospital.activity;

import static cn.zallelio.communityhospital.AppTest.texts;
import static cn.zallelio.communityhospital.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;
import cn.zallelio.communityhospital.until.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The doctor filter's hospital picker: the chosen city's hospitals by region. */
@RunWith(StandInTestRunner.class)
public class SaixuanYiyuanActivityTest {

	/** The filter once its city picker returned the city. */
	private static SaixuanActivity filterIn(String cityId, String cityName) {
		SaixuanActivity filter = SaixuanCityActivityTest.filter();
		filter.findViewById(R.id.city_container).performClick();
		// -1 is Activity.RESULT_OK, and the extras use the keys the city picker's result carries.
		shadowOf(filter).receiveResult(shadowOf(filter).getNextStartedActivityForResult().intent, -1,
				new Intent().putExtra("city_id", cityId).putExtra("city_name", cityName));
		return filter;
	}

	@Test
	public void aHospitalIsPickedOnlyOnceACityIs() {
		SaixuanActivity filter = SaixuanCityActivityTest.filter();
		filter.findViewById(R.id.unit_container).performClick();
		assertEquals("请先选择城市", ShadowToast.getTextOfLatestToast());

		// City 1 is stored in preferences as well as passed in the result below, so both carry the
		// same city.
		new PrefsHelper(filter).putString("city_id", "1");
		filter = filterIn("1", "北京");
		filter.findViewById(R.id.unit_container).performClick();
		SaixuanYiyuanActivity picker = AppTest.next(filter);
		ListView areas = (ListView) picker.findViewById(R.id.areaList);
		ListView hospitals = (ListView) picker.findViewById(R.id.noticeList);
		waitFor(() -> hospitals.getAdapter().getCount() > 0);
		// The region rows start with 全部, so index 3 below is 朝阳区.
		assertEquals("全部 | 东城区 | 西城区 | 朝阳区", texts(areas));
		assertTrue(texts(hospitals), texts(hospitals).contains("西城社区卫生服务中心"));

		// The click goes to the row's inner hospital_area_item view rather than through the list's
		// item click. So the row's view is built from the adapter and that child is clicked.
		areas.getAdapter().getView(3, null, areas).findViewById(R.id.hospital_area_item).performClick();
		waitFor(() -> texts(hospitals).equals("朝阳社区卫生服务中心 | 望京社区卫生服务中心"));
		hospitals.performItemClick(null, 0, 0);
		SaixuanCityActivityTest.returnTo(filter, picker);
		// Unlike the city label, the hospital label has no space before ">".
		assertEquals("朝阳社区卫生服务中心>", ((TextView) filter.findViewById(R.id.unit)).getText().toString());
	}

	@Test
	public void aFailedListOffersRetry() {
		AppTest.network(false);
		// Here the filter is given city 5, and after the retry its list is expected to include
		// 南山社区医院.
		SaixuanActivity filter = filterIn("5", "深圳");
		filter.findViewById(R.id.unit_container).performClick();
		SaixuanYiyuanActivity picker = AppTest.next(filter);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("获取医院列表失败，是否重新获取", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		AppTest.network(true);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ListView hospitals = (ListView) picker.findViewById(R.id.noticeList);
		waitFor(() -> texts(hospitals).contains("南山社区医院"));
	}
}
