/*
 * Opens the city picker with a type extra and checks two ways a pick ends. With type "0" the
 * chosen city's id and name are written to PrefsHelper and the picker finishes. With type "3" the
 * pick is only returned as a result with code 10001, and the stored preference stays unchanged. A
 * failed list load raises a dialog whose positive button loads the list again.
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

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;
import cn.zallelio.communityhospital.until.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The city picker, which nothing opens: started with the type extra its code reads. */
@RunWith(StandInTestRunner.class)
public class CityActivityTest {

	private static CityActivity open(String type) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CityActivity.class).putExtra("type", type);
		return Robolectric.buildActivity(CityActivity.class, intent).setup().get();
	}

	/**
	 * Returns the list once its adapter has rows; each call waits again, which is a no-op once the
	 * list has loaded.
	 */
	private static ListView cities(CityActivity picker) {
		ListView list = (ListView) picker.findViewById(R.id.listview);
		waitFor(() -> list.getAdapter().getCount() > 0);
		return list;
	}

	@Test
	public void aPickedCityIsSavedUnlessOnlyReturned() {
		CityActivity picker = open("0");
		// Each row shows the city name and its hospital count, for example 深圳 with 3 hospitals.
		assertTrue(texts(cities(picker)), texts(cities(picker)).contains("深圳 3家医院"));
		// Position 4 is 深圳, whose city_id is "5", and type "0" saves both fields.
		cities(picker).performItemClick(null, 4, 0);
		PrefsHelper prefs = new PrefsHelper(picker);
		assertEquals("5", prefs.getString("city_id"));
		assertEquals("深圳", prefs.getString("city"));
		assertTrue(picker.isFinishing());

		picker = open("3");
		cities(picker).performItemClick(null, 1, 0);
		assertEquals(10001, shadowOf(picker).getResultCode());
		assertEquals("2", shadowOf(picker).getResultIntent().getStringExtra("city_id"));
		// The earlier "5" is still stored, which shows that type "3" only returned city_id "2" and
		// did not save it.
		assertEquals("5", prefs.getString("city_id"));
	}

	@Test
	public void aFailedListOffersRetry() {
		// The network is off before the picker opens, so its first load fails and the dialog
		// appears.
		AppTest.network(false);
		CityActivity picker = open("0");
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("获取城市失败，是否重新获取", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		AppTest.network(true);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		cities(picker);
	}
}
