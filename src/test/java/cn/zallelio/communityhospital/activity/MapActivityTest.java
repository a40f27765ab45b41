/*
 * Opens a hospital's map from its introduction page. It checks the name in the map's popup, the
 * screen title, and the geo Intent that the left button starts. located runs first, so a latitude
 * is stored before the map opens.
 */
package cn.zallelio.communityhospital.activity;

import static cn.zallelio.communityhospital.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;
import cn.zallelio.communityhospital.until.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The map of a hospital, from its introduction: its name over it and a route to it. */
@RunWith(StandInTestRunner.class)
public class MapActivityTest {

	/** The place the tabs' location listener stores once the app has started. */
	static void located() {
		TabMainActivity tabs = Robolectric.buildActivity(TabMainActivity.class).setup().get();
		// Waits until the tabs' location listener has written a latitude; an empty string means
		// none has been stored yet.
		waitFor(() -> !new PrefsHelper(tabs).getString("latitude").isEmpty());
	}

	@Test
	public void showsTheHospitalAndRoutesToIt() {
		located();
		HospitaljieshaoActivity intro = HospitaljieshaoActivityTest.open("1", "中心社区医院");
		// The map button is clicked only after the introduction has loaded its hospital.
		waitFor(() -> intro.hospital != null);
		intro.findViewById(R.id.hospital_map).performClick();
		MapActivity map = AppTest.next(intro);
		assertEquals("中心社区医院", map.popupText.getText().toString());
		assertEquals("地图", ((TextView) map.findViewById(R.id.titleTxt)).getText().toString());

		map.findViewById(R.id.mapBtnLeft).performClick();
		Intent route = shadowOf(map).getNextStartedActivity();
		// The geo URI repeats the hospital's coordinates in the query and ends with its name,
		// percent-encoded as UTF-8, as the label.
		assertEquals("geo:39.9172,116.4172?q=39.9172,116.4172(%E4%B8%AD%E5%BF%83%E7%A4%BE%E5%8C%BA%E5%8C%BB%E9%99%A2)",
				route.getDataString());
	}
}
