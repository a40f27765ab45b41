/*
 * Drives the launcher screen and checks where it leads. On a first run it goes through the guide
 * pager to the tab screen, and on later runs it goes straight to the tabs. launch() builds
 * SplashActivity and advances the main looper in half-second steps until the splash is finishing.
 * Each test then takes the started activity through AppTest.next or the shadow. The "guide"
 * preference picks the branch, and the first-run test checks that finishing the guide sets it to
 * "1" and stores city "5".
 */
package cn.zallelio.communityhospital.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;
import cn.zallelio.communityhospital.until.PrefsHelper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(StandInTestRunner.class)
public class SplashActivityTest {

	/** Starts the app at its launcher screen and waits, as a user would, until the splash hands on. */
	private static SplashActivity launch() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		AppTest.waitFor(() -> {
			// Idling in fixed steps advances simulated time, so a delayed hand-off can run.
			// waitFor repeats the step until isFinishing turns true.
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
			return splash.isFinishing();
		});
		return splash;
	}

	@Test
	public void firstRunShowsTheGuideThenTheTabs() {
		ViewPagerImgActivity guide = AppTest.next(launch());
		View start = guide.findViewById(R.id.btn_start);
		// The start button is not shown on the first page; setCurrentItem(2), the third page, is
		// where it is expected to appear.
		assertFalse(start.isShown());

		guide.viewPager.setCurrentItem(2);
		assertTrue(start.isShown());
		start.performClick();

		TabMainActivity tabs = AppTest.next(guide);
		assertEquals(MainActivity.class.getName(), shadowOf(shadowOf(tabs.getTabHost()).getCurrentTabSpec())
				.getContentAsIntent().getComponent().getClassName());
		PrefsHelper prefs = new PrefsHelper(tabs);
		assertEquals("5", prefs.getString("city_id"));
		assertEquals("1", prefs.getString("guide"));
	}

	@Test
	public void laterRunGoesStraightToTheTabs() {
		// Writing guide "1" before launch is what makes the splash skip the guide and start
		// TabMainActivity directly.
		new PrefsHelper(RuntimeEnvironment.getApplication()).putString("guide", "1");
		assertEquals(TabMainActivity.class.getName(),
				shadowOf(launch()).getNextStartedActivity().getComponent().getClassName());
	}
}
