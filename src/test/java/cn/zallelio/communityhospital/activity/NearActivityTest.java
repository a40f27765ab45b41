/*
 * Tests of NearActivity, opened from the home list's entry at position 8. It searches places near
 * the user's location and draws the results on its MapView. nearest reads the first POI of the
 * overlay added last, so each check follows the latest search. A location with no results shows a
 * toast and leaves no PoiSearchOverlay last.
 */
package cn.zallelio.communityhospital.activity;

import static cn.zallelio.communityhospital.AppTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.Overlay;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The home menu's 周边: hospitals, pharmacies, parking and banks near the user, on the map. */
@RunWith(StandInTestRunner.class)
public class NearActivityTest {

	private static NearActivity openFromHome(TabMainActivity tabs) {
		// The home screen is opened only after a latitude has been stored in the tabs' prefs.
		waitFor(() -> !tabs.prefs.getString("latitude").isEmpty());
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		((ListView) home.findViewById(R.id.mainList)).performItemClick(null, 8, 0);
		return AppTest.next(home);
	}

	/** The nearest place of the search shown last. */
	private static String nearest(NearActivity near) {
		List<Overlay> overlays = near.mapView.getOverlays();
		Overlay last = overlays.get(overlays.size() - 1);
		// Answers "" when the last overlay is not a PoiSearchOverlay, as after a search that found
		// nothing.
		return last instanceof PoiSearchOverlay ? ((PoiSearchOverlay) last).getPoi(0).name : "";
	}

	@Test
	public void showsNearbyHospitalsThenPharmacies() {
		NearActivity near = openFromHome(Robolectric.buildActivity(TabMainActivity.class).setup().get());
		waitFor(() -> nearest(near).equals("福田社区健康服务中心"));

		// ll_order switches the search to pharmacies, whose result then becomes the last overlay.
		near.findViewById(R.id.ll_order).performClick();
		waitFor(() -> nearest(near).equals("海王星辰药店福华店"));
	}

	@Test
	public void nothingNearSaysSo() {
		TabMainActivity tabs = Robolectric.buildActivity(TabMainActivity.class).setup().get();
		waitFor(() -> !tabs.prefs.getString("latitude").isEmpty());
		// A different location is given to the listener only after the first one has been stored,
		// so it replaces the first and its search finds nothing.
		tabs.locationListener.onReceiveLocation(new BDLocation(39.9172, 116.4172));
		NearActivity near = openFromHome(tabs);
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("抱歉，未找到结果", ShadowToast.getTextOfLatestToast());
		assertEquals("", nearest(near));
	}
}
