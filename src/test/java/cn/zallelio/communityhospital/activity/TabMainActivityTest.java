/*
 * Opens TabMainActivity with a given intent and checks the tab host: four tabs by tag, the
 * activity each tab hosts, and the effect of the "initTabByPush" extra. open() sets the activity
 * up, then idles the main looper so work posted during setup has run before anything is read.
 * screenOf pulls the class name from a tab spec's content intent. The push test links the static
 * mineTabView's unread dot to the NewMsgNum count, the refresh broadcast, and MyActivity being
 * shown.
 */
package cn.zallelio.communityhospital.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;
import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.PrefsHelper;

import com.baidu.push.example.NewMsgNum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTabHost;

@RunWith(StandInTestRunner.class)
public class TabMainActivityTest {

	private static TabMainActivity open(Intent intent) {
		TabMainActivity tabs = Robolectric.buildActivity(TabMainActivity.class, intent).setup().get();
		// Without this idle, posted work such as saving the location preferences may not have run
		// yet when the test reads them.
		shadowOf(getMainLooper()).idle();
		return tabs;
	}

	private static String screenOf(ShadowTabHost host, String tag) {
		return shadowOf(host.getSpecByTag(tag)).getContentAsIntent().getComponent().getClassName();
	}

	@Test
	public void fourTabsOpenTheirScreensAndThePlaceIsKept() {
		TabMainActivity tabs = open(new Intent(RuntimeEnvironment.getApplication(), TabMainActivity.class));
		ShadowTabHost host = shadowOf(tabs.getTabHost());
		assertEquals(MainActivity.class.getName(), screenOf(host, "首页"));
		assertEquals(DynamicActivity.class.getName(), screenOf(host, "动态"));
		assertEquals(MyActivity.class.getName(), screenOf(host, "我的"));
		assertEquals(MoreActivity.class.getName(), screenOf(host, "更多"));
		// With no push extra, tab 0, the home tab, is current.
		assertEquals(0, tabs.getTabHost().getCurrentTab());

		PrefsHelper prefs = new PrefsHelper(tabs);
		// The stored latitude and longitude are expected to equal the app's location string
		// resources.
		assertEquals(tabs.getString(R.string.location_latitude), prefs.getString("latitude"));
		assertEquals(tabs.getString(R.string.location_longitude), prefs.getString("longitude"));
	}

	@Test
	public void aPushOpensTheMineTabWhoseDotFollowsNewMessages() {
		TabMainActivity tabs = open(new Intent(RuntimeEnvironment.getApplication(), TabMainActivity.class)
				.putExtra("initTabByPush", "1"));
		// An "initTabByPush" value of "1" makes the mine tab current instead of tab 0.
		assertEquals("我的", tabs.getTabHost().getCurrentTabTag());

		// mineTabView is static, so the dot is reached through the class rather than through the
		// tabs instance.
		View dot = TabMainActivity.mineTabView.findViewById(R.id.unreadDot);
		NewMsgNum.updateNewNum(tabs, "allstatus", 2);
		// Storing the count alone is not checked. The ACTION_REFRESH broadcast makes the screen
		// reread it, and the idle that follows delivers the broadcast.
		tabs.sendBroadcast(new Intent(AppConfig.ACTION_REFRESH));
		shadowOf(getMainLooper()).idle();
		assertEquals(View.VISIBLE, dot.getVisibility());

		// The mine tab's screen, shown, counts the messages as read.
		Intent mine = shadowOf(shadowOf(tabs.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
		// Building MyActivity from the tab's own content intent is what hides the dot.
		Robolectric.buildActivity(MyActivity.class, mine).setup();
		assertEquals(View.GONE, dot.getVisibility());
	}
}
