/*
 * Tests the filter's city picker and holds two helpers that the other filter tests reuse. filter()
 * builds the filter in consultation mode, and returnTo() delivers a picker's result back to it. A
 * picked row must show as the city label and set the filter's cityId. A failed list load must
 * raise a retry dialog whose positive button reloads the list.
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The doctor filter's city picker. */
@RunWith(StandInTestRunner.class)
public class SaixuanCityActivityTest {

	/** The doctor filter as the consultation list opens it. */
	static SaixuanActivity filter() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaixuanActivity.class).putExtra("saixuantype", "zixun");
		return Robolectric.buildActivity(SaixuanActivity.class, intent).setup().get();
	}

	/** Hands the screen's result to the filter that started it. */
	static void returnTo(SaixuanActivity filter, android.app.Activity picker) {
		// Robolectric does not pass results between activities. So the filter's last
		// started-for-result Intent is paired with the picker's result code and data and delivered
		// by hand. Each call takes that started Intent off the queue, so call it once per picker.
		shadowOf(filter).receiveResult(shadowOf(filter).getNextStartedActivityForResult().intent,
				shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	@Test
	public void aPickedCityShowsInTheFilter() {
		SaixuanActivity filter = filter();
		filter.findViewById(R.id.city_container).performClick();
		SaixuanCityActivity picker = AppTest.next(filter);
		ListView cities = (ListView) picker.findViewById(R.id.noticeList);
		waitFor(() -> cities.getAdapter().getCount() > 0);
		assertTrue(texts(cities), texts(cities).contains("上海"));

		// Position 1 is the second row, which the assertions expect to be 上海 with id "2". The
		// label gets " >" appended.
		cities.performItemClick(null, 1, 0);
		returnTo(filter, picker);
		assertEquals("上海 >", ((TextView) filter.findViewById(R.id.city)).getText().toString());
		assertEquals("2", filter.cityId);
	}

	@Test
	public void aFailedListOffersRetry() {
		// The network is off before the picker opens, so its first load fails.
		AppTest.network(false);
		SaixuanActivity filter = filter();
		filter.findViewById(R.id.city_container).performClick();
		SaixuanCityActivity picker = AppTest.next(filter);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("获取城市失败，是否重新获取", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		// The network is back on before the retry, so the reload behind the positive button
		// succeeds.
		AppTest.network(true);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ListView cities = (ListView) picker.findViewById(R.id.noticeList);
		waitFor(() -> cities.getAdapter().getCount() > 0);
	}
}
