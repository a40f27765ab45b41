/*
 * Tests HospitalListActivity as the home menu opens it: openFromHome sets city "1" in preferences
 * on MainActivity, clicks the first menu row and takes the started list. The hospitals helper
 * looks the list view up again on every call, and each wait checks it for null before reading its
 * adapter. One test switches region through the spinner and opens a hospital's branch page; the
 * other fails the first load and uses the retry dialog.
 */
package cn.zallelio.communityhospital.activity;

import static cn.zallelio.communityhospital.AppTest.texts;
import static cn.zallelio.communityhospital.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;
import cn.zallelio.communityhospital.until.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** The home menu's 挂号: the city's community hospitals by region, each opening its branch page. */
@RunWith(StandInTestRunner.class)
public class HospitalListActivityTest {

	private HospitalListActivity openFromHome() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The city is saved after the home screen is built but before the click, so the started
		// list reads city "1".
		new PrefsHelper(home).putString("city_id", "1");
		((ListView) home.findViewById(R.id.mainList)).performItemClick(null, 0, 0);
		return AppTest.next(home);
	}

	private static ListView hospitals(HospitalListActivity list) {
		return (ListView) list.findViewById(R.id.hospital_list);
	}

	@Test
	public void aRegionsHospitalOpensItsBranchPage() {
		HospitalListActivity list = openFromHome();
		waitFor(() -> hospitals(list) != null && hospitals(list).getAdapter().getCount() > 0);
		assertTrue(texts(hospitals(list)), texts(hospitals(list)).contains("中心社区医院"));

		Spinner regions = (Spinner) list.findViewById(R.id.area_spinner);
		// Spinner position 3 is the region checked below; selecting it reloads the hospital list
		// for that region.
		assertEquals("朝阳区", regions.getAdapter().getItem(3));
		regions.setSelection(3);
		// startsWith shows the list has been replaced by the region's hospitals, not merely
		// filled.
		waitFor(() -> texts(hospitals(list)).startsWith("朝阳社区卫生服务中心"));
		assertTrue(texts(hospitals(list)), texts(hospitals(list)).contains("望京社区卫生服务中心"));

		// Position 1 is the second hospital of the region, whose name becomes the branch page's
		// title.
		hospitals(list).performItemClick(null, 1, 0);
		FenYuanActivity branch = AppTest.next(list);
		assertEquals("望京社区卫生服务中心", ((TextView) branch.findViewById(R.id.title_label)).getText().toString());
	}

	@Test
	public void aFailedListOffersRetry() {
		// With the network off before the list opens, its first request fails and raises the retry
		// dialog.
		AppTest.network(false);
		HospitalListActivity list = openFromHome();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("获取医院列表失败，是否重新获取", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		AppTest.network(true);
		// The network is back before the retry, so the repeated request fills the list.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> hospitals(list) != null && hospitals(list).getAdapter().getCount() > 0);
	}
}
