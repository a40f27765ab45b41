/*
 * Tests ProvinceCityActivity started directly with no extras. Provinces and cities load
 * asynchronously; the city list first shows the first province's cities, a province tap refills
 * it, and a city tap saves city_id and city to prefs and finishes the picker. When loading fails,
 * the picker shows a dialog whose positive button loads again.
 */
package cn.zallelio.communityhospital.activity;

import static cn.zallelio.communityhospital.AppTest.texts;
import static cn.zallelio.communityhospital.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

/** The province and city picker, which nothing opens: started as its code allows, with no extras. */
@RunWith(StandInTestRunner.class)
public class ProvinceCityActivityTest {

	@Test
	public void aProvincesCityIsSaved() {
		ProvinceCityActivity picker = Robolectric.buildActivity(ProvinceCityActivity.class).setup().get();
		ListView provinces = (ListView) picker.findViewById(R.id.province_list);
		ListView cities = (ListView) picker.findViewById(R.id.city_list);
		// The lists fill asynchronously, so the test waits for cities before reading either list.
		waitFor(() -> cities.getAdapter().getCount() > 0);
		assertEquals("北京 | 上海 | 广东 | 浙江 | 四川", texts(provinces));
		// Before any tap, the city list holds only 北京, the first province's single city.
		assertEquals("北京", texts(cities));

		// Position 2 of the five provinces is 广东.
		provinces.performItemClick(null, 2, 0);
		assertEquals("广州 | 深圳", texts(cities));
		cities.performItemClick(null, 1, 0);
		PrefsHelper prefs = new PrefsHelper(picker);
		// Position 1 of 广州 | 深圳 is 深圳, stored with city_id "5".
		assertEquals("5", prefs.getString("city_id"));
		assertEquals("深圳", prefs.getString("city"));
		assertTrue(picker.isFinishing());
	}

	@Test
	public void aFailedListOffersRetry() {
		// The network is turned off before setup, so the first load fails and the retry dialog
		// appears.
		AppTest.network(false);
		ProvinceCityActivity picker = Robolectric.buildActivity(ProvinceCityActivity.class).setup().get();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("获取城市失败，是否重新获取", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		// The network returns before the retry, so the second load fills the city list.
		AppTest.network(true);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ListView cities = (ListView) picker.findViewById(R.id.city_list);
		waitFor(() -> cities.getAdapter().getCount() > 0);
	}
}
