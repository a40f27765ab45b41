/*
 * Follows the news path from the home tab. It adds a news item and a comment for it to the store,
 * then opens ZixunActivity from the home list. The added item is expected as the first banner page
 * and at list row 1. The test checks the paged list, the banner's timed switch, opening the
 * article from banner and list, and its comment list. html() returns the data last passed to the
 * article WebView's loadDataWithBaseURL, which is how article content is checked.
 */
package cn.zallelio.communityhospital.activity;

import static cn.zallelio.communityhospital.AppTest.next;
import static cn.zallelio.communityhospital.AppTest.waitFor;
import static cn.zallelio.communityhospital.activity.NewsSteps.add;
import static cn.zallelio.communityhospital.activity.NewsSteps.loadMore;
import static cn.zallelio.communityhospital.activity.NewsSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;

import standin.HospitalServer;

@RunWith(StandInTestRunner.class)
public class ZixunActivityTest {

	static String html(WebzixunActivity article) {
		return shadowOf((WebView) article.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void theNewestNewsLeadBannerAndPagedListAndOpenWithTheirComments() {
		String id = add("news", "new_id", "{\"city_id\":\"0\",\"title\":\"义诊活动\",\"description\":\"周六社区义诊。\","
				+ "\"image\":\"http://127.0.0.1:18080/images/news.png\",\"add_time\":\"2026-12-01\",\"content\":\"<p>欢迎参加。</p>\"}");
		add("comments", "comment_id", "{\"kind\":\"news\",\"target_id\":\"" + id
				+ "\",\"user_name\":\"陈七\",\"add_time\":\"2026-12-01\",\"status\":\"1\",\"content\":\"一定去。\"}");
		// total counts every news row, the new one included. After one load-more the list should
		// hold min(total, 20); for example, 25 rows would give 20.
		int total = HospitalServer.get().store.table("news").size();

		MainActivity home = NewsSteps.tab("首页", MainActivity.class);
		// The news entry is at position 6 of the home list.
		home.listView.performItemClick(null, 6, 6);
		ZixunActivity news = next(home);
		waitFor(() -> !news.newsItems.isEmpty());
		assertEquals(3, news.bannerItems.size());
		// Row 0 precedes the items, so row 1 is the newest.
		assertEquals("义诊活动", text(news.newsListView.getAdapter().getView(1, null, news.newsListView), R.id.titleView));
		loadMore(news.newsListView);
		waitFor(() -> news.newsItems.size() == Math.min(total, 20));

		// Idling exactly one switch interval moves the banner from page 0 to page 1.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(news.switchInterval));
		assertEquals(1, news.bannerPager.getCurrentItem());
		news.bannerPager.setCurrentItem(0);
		// Banner pages are tagged "vp" plus their index, so page 0 is found by tag after returning
		// to it.
		news.bannerPager.findViewWithTag("vp0").performClick();
		assertTrue(html(next(news)).contains("义诊活动"));

		news.newsListView.performItemClick(null, 1, 0);
		WebzixunActivity article = next(news);
		assertTrue(html(article).contains("<p>欢迎参加。</p>"));
		article.findViewById(R.id.goto_comment).performClick();
		PingLunListActivity comments = next(article);
		waitFor(() -> comments.commentList.size() == 1);
		// As in the news list, row 1 is the first comment.
		View row = comments.listView.getAdapter().getView(1, null, comments.listView);
		assertEquals("一定去。", text(row, R.id.tv_pinglun_content));
	}
}
