/*
 * Follows a health news group from the server to the screen. It sets the saved "news_id" just
 * below the next notice id and adds one health notice listing two news ids, so the Dynamic tab's
 * heal badge counts exactly one. Opening HealListActivity stores the new id and shows the group
 * last, the first title on its row and the second in its nested row. A second open with nothing
 * new shows up to 5 saved groups at once, and the group row opens WebzixunActivity with the first
 * title in its HTML.
 */
package cn.zallelio.communityhospital.activity;

import static cn.zallelio.communityhospital.AppTest.next;
import static cn.zallelio.communityhospital.AppTest.waitFor;
import static cn.zallelio.communityhospital.activity.NewsSteps.add;
import static cn.zallelio.communityhospital.activity.NewsSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;
import cn.zallelio.communityhospital.until.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import standin.HospitalServer;

@RunWith(StandInTestRunner.class)
public class HealListActivityTest {

	@Test
	public void aNewGroupIsCountedShownLastKeptAndOpened() {
		// One less than the id the next notice will get, so everything already stored counts as
		// seen: if nextId is "12", "11" is saved and the notice added below gets "12".
		String seen = String.valueOf(Integer.parseInt(HospitalServer.get().store.nextId("health", "notice_id")) - 1);
		new PrefsHelper(RuntimeEnvironment.getApplication()).putString("news_id", seen);
		// add returns the id the new notice was stored under.
		String id = add("health", "notice_id", "{\"city_id\":\"0\",\"news_ids\":\"1,2\"}");
		String[] titles = { HospitalServer.get().store.find("news", "new_id", "1").get("title").getAsString(),
				HospitalServer.get().store.find("news", "new_id", "2").get("title").getAsString() };

		DynamicActivity dynamic = NewsSteps.tab("动态", DynamicActivity.class);
		TextView badge = (TextView) dynamic.findViewById(R.id.badge_heal);
		waitFor(() -> badge.getVisibility() == View.VISIBLE);
		assertEquals("1", badge.getText().toString());
		dynamic.findViewById(R.id.row_heal).performClick();
		HealListActivity heal = next(dynamic);
		// The items fill after a request, so the adapter is read only once they are there.
		waitFor(() -> !heal.items.isEmpty());
		// Loading the list moves the saved "news_id" up to the newest notice, which is why the
		// second open finds nothing new.
		assertEquals(id, new PrefsHelper(heal).getString("news_id"));
		// The new group is the last item, so its view is built from the last position.
		View group = heal.adapter.getView(heal.items.size() - 1, null, heal.listView);
		assertEquals(titles[0], text(group, R.id.wzljname));
		assertEquals(titles[1], text(((ViewGroup) group.findViewById(R.id.wzljlin)).getChildAt(0), R.id.wzljname));

		// Nothing new: the groups saved on the phone show at once.
		int shown = heal.items.size();
		dynamic.findViewById(R.id.row_heal).performClick();
		HealListActivity again = next(dynamic);
		// The second open shows the saved groups without waiting, capped at 5.
		assertEquals(Math.min(shown, 5), again.items.size());

		// The group view belongs to the first HealListActivity, so the article is started by it
		// and not by the second one.
		group.performClick();
		WebzixunActivity article = next(heal);
		// getLastLoadDataWithBaseURL returns the data passed to the WebView's last
		// loadDataWithBaseURL call.
		String html = shadowOf((WebView) article.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
		assertTrue(html, html.contains(titles[0]));
	}
}
