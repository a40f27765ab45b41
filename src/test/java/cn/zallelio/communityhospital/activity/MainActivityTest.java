/*
 * Tests the home tab. Each menu item starts its own screen, and for a logged-in user the banners
 * load from the server and turn on a timer. A failed home request shows a retry dialog. openHome
 * is the shared entry point, also used by LogoutTest: it can add a user row to the server's users
 * table and log in as that user. It then stores city 5 and builds MainActivity.
 */
package cn.zallelio.communityhospital.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.StandInTestRunner;
import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.PrefsHelper;

import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.HospitalServer;

@RunWith(StandInTestRunner.class)
public class MainActivityTest {

	/** The home tab as TabMainActivity starts it, for a user of the stand-in logged in at Shenzhen (city 5). */
	static MainActivity openHome(String fId, String state) {
		// A null fId skips the account setup, so the home tab is built logged out.
		if (fId != null) {
			JsonObject user = new JsonObject();
			user.addProperty("f_id", fId);
			// The mobile is 139000 followed by fId, e.g. fId 9170 gives 1390009170, and the same
			// number is passed to AppTest.logIn.
			user.addProperty("mobile", "139000" + fId);
			user.addProperty("truename", "测试" + fId);
			// f_state is stored as given; LogoutTest passes "2" for its blocked user, and the
			// tests here pass "1".
			user.addProperty("f_state", state);
			// The user row is added to the server's store before the login, so the login has an
			// account to match.
			HospitalServer.get().store.table("users").add(user);
			AppTest.logIn(RuntimeEnvironment.getApplication(), fId, "139000" + fId);
		}
		// City 5 is stored before the activity is built, so its first load already finds it.
		new PrefsHelper(RuntimeEnvironment.getApplication()).putString("city_id", "5");
		Intent tab = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
		return Robolectric.buildActivity(MainActivity.class, tab).setup().get();
	}

	@Test
	public void eachMenuItemOpensItsScreen() {
		MainActivity home = openHome(null, null);
		// The array order must follow the menu: entry i is the screen that tapping row i must
		// start, and menuTitles[i] labels a failing assertion.
		Class<?>[] screens = { HospitalListActivity.class, ZixunDocListActivity.class, JiaHaoDoctorListActivity.class,
				KuaisuyuyueActivity.class, ShequActivity.class, SirenDocListActivity.class, ZixunActivity.class,
				JibingActivity.class, NearActivity.class };
		ListView menu = home.listView;
		// The count check fails first if the menu gains or loses an item, before any per-row
		// mismatch.
		assertEquals(screens.length, menu.getCount());
		for (int i = 0; i < screens.length; i++) {
			// A real row view from the adapter is passed, so click handling that reads the clicked
			// view gets one.
			menu.performItemClick(menu.getAdapter().getView(i, null, menu), i, i);
			assertEquals(MainActivity.menuTitles[i], screens[i].getName(),
					shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void aLoggedInStartFillsTheBannersFromTheStandIn() {
		MainActivity home = openHome("9170", "1");
		// The pager holds three banners once the home request has answered.
		AppTest.waitFor(() -> home.pagerAdapter.getCount() == 3);
		ImageView first = (ImageView) home.viewPager.findViewWithTag("vp0");
		// The first banner counts as loaded once its bitmap is 320 wide.
		AppTest.waitFor(() -> ((BitmapDrawable) first.getDrawable()).getBitmap().getWidth() == 320);
		first.performClick();
		Intent link = shadowOf(home).getNextStartedActivity();
		assertEquals(WebSameActivity.class.getName(), link.getComponent().getClassName());
		// Tapping the first banner opens WebSameActivity with the banner's link in the url extra.
		assertEquals("http://127.0.0.1:18080/images/banner1.png", link.getStringExtra("url"));

		// The banners turn by themselves; the third has no picture and no link, and the turn wraps.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10000));
		// After 10000 ms of main-looper time the pager has reached item 2, the last of the three.
		assertEquals(2, home.viewPager.getCurrentItem());
		assertFalse(home.viewPager.findViewWithTag("vp2").hasOnClickListeners());
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(5000));
		// Another 5000 ms takes the pager past the last banner and back to item 0.
		assertEquals(0, home.viewPager.getCurrentItem());
	}

	@Test
	public void aFailedHomeRequestOffersItsRetry() {
		String url = AppConfig.urlFormat;
		// Port 1 on the local host refuses connections, so every request built from this format
		// fails and the retry dialog appears.
		AppConfig.urlFormat = "http://127.0.0.1:1/%s/%s";
		MainActivity home = openHome("9171", "1");
		AppTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing());
		AlertDialog retry = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("加载失败，是否重新加载?", shadowOf(retry).getMessage().toString());

		// The saved format is put back before retry is pressed, so the repeated request reaches
		// the server and fills the three banners.
		AppConfig.urlFormat = url;
		retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppTest.waitFor(() -> home.pagerAdapter.getCount() == 3);
	}
}
