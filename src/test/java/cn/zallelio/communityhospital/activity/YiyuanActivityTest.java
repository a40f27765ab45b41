/*
 * Tests the hospital picker that quick booking opens. openPicker sets up KuaisuyuyueActivity,
 * writes city_id "1" and clicks the hospital row, which starts YiyuanActivity for a result. The
 * booking field keeps that first screen, so the test can pass the picker's result code and intent
 * back by hand through receiveResult. It then checks the hospital name the booking screen shows.
 * The second test fails the first list request and retries it from the dialog.
 */
package cn.zallelio.communityhospital.activity;

import static cn.zallelio.communityhospital.AppTest.texts;
import static cn.zallelio.communityhospital.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.TextView;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;
import cn.zallelio.communityhospital.until.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Quick booking's hospital picker: the city's regions beside the chosen region's hospitals. */
@RunWith(StandInTestRunner.class)
public class YiyuanActivityTest {

	private KuaisuyuyueActivity booking;

	private YiyuanActivity openPicker() {
		booking = Robolectric.buildActivity(KuaisuyuyueActivity.class).setup().get();
		// The city is written after setup but before the click, so it is in place when the picker
		// starts.
		new PrefsHelper(booking).putString("city_id", "1");
		booking.findViewById(R.id.hospitallayout).performClick();
		return AppTest.next(booking);
	}

	@Test
	public void aRegionsHospitalGoesBackToQuickBooking() {
		YiyuanActivity picker = openPicker();
		ListView areas = (ListView) picker.findViewById(R.id.areaList);
		ListView hospitals = (ListView) picker.findViewById(R.id.noticeList);
		waitFor(() -> hospitals.getAdapter().getCount() > 0);
		assertTrue(texts(areas), texts(areas).contains("朝阳区"));
		assertTrue(texts(hospitals), texts(hospitals).contains("中心社区医院"));

		// Chaoyang is taken to be the last region in the picker's list.
		int chaoyang = picker.areas.size() - 1;
		areas.getAdapter().getView(chaoyang, null, areas).findViewById(R.id.area_title).performClick();
		// The expected text names exactly two hospitals in order, so choosing the region replaced
		// the earlier list.
		waitFor(() -> texts(hospitals).equals("朝阳社区卫生服务中心 | 望京社区卫生服务中心"));

		// Position 1 is the second hospital, the one the booking screen shows below.
		hospitals.performItemClick(null, 1, 0);
		assertTrue(picker.isFinishing());
		// The result is delivered against the intent booking started for a result, as
		// onActivityResult would receive it.
		shadowOf(booking).receiveResult(shadowOf(booking).getNextStartedActivityForResult().intent,
				shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		assertEquals("望京社区卫生服务中心〉", ((TextView) booking.findViewById(R.id.hospital_name)).getText().toString());
	}

	@Test
	public void aFailedListOffersRetry() {
		// The network is off before the picker opens, so its first list request fails.
		AppTest.network(false);
		YiyuanActivity picker = openPicker();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("获取医院列表失败，是否重新获取", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		AppTest.network(true);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ListView hospitals = (ListView) picker.findViewById(R.id.noticeList);
		waitFor(() -> hospitals.getAdapter().getCount() > 0);
	}
}
