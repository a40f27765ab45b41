package cn.zallelio.communityhospital.activity;

import static cn.zallelio.communityhospital.AppTest.next;
import static cn.zallelio.communityhospital.AppTest.waitFor;
import static cn.zallelio.communityhospital.activity.NewsSteps.DEAD_URL;
import static cn.zallelio.communityhospital.activity.NewsSteps.add;
import static cn.zallelio.communityhospital.activity.NewsSteps.loadMore;
import static cn.zallelio.communityhospital.activity.NewsSteps.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;
import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(StandInTestRunner.class)
public class ActiveListActivityTest {

	@Test
	public void mentionsArePagedAndOpenTheirThanksLetter() {
		String fId = "9501";
		AppTest.logIn(RuntimeEnvironment.getApplication(), fId, "13900009501");
		// The returned id of the thanks letter becomes the msg_id of the mentions below, which
		// links each of them to this letter and its reply.
		String msgId = add("thks", "msg_id", "{\"msg_type\":\"1\",\"doc_id\":\"1\",\"dep_id\":\"1\",\"f_id\":\"" + fId
				+ "\",\"username\":\"赵六\",\"add_time\":\"2026-12-01 10:00\",\"content\":\"医生很耐心。\"}");
		add("thk_replies", "reply_id", "{\"msg_id\":\"" + msgId + "\",\"username\":\"李明\",\"content\":\"不客气。\"}");
		String lid = "";
		// Eleven mentions: ten fill the first page, and one is left for the load-more.
		for (int i = 0; i < 11; i++)
			lid = add("actives", "lid", "{\"f_id\":\"" + fId + "\",\"city_id\":\"0\",\"text\":\"提到您" + i
					+ "\",\"time\":\"2026-12-01\",\"doc_id\":\"1\",\"msg_id\":\"" + msgId + "\",\"type\":\"1\"}");

		DynamicActivity dynamic = NewsSteps.tab("动态", DynamicActivity.class);
		dynamic.findViewById(R.id.row_active).performClick();
		ActiveListActivity mentions = next(dynamic);
		waitFor(() -> mentions.items.size() == 10);
		ListView list = mentions.listView;
		// Row 1 shows 提到您10, the last one added, and mine_id holds its lid, so the newest mention
		// comes first.
		assertEquals("提到您10", text(list.getAdapter().getView(1, null, list), R.id.tv));
		assertEquals(lid, new PrefsHelper(mentions).getString("mine_id"));
		String url = AppConfig.urlFormat;
		AppConfig.urlFormat = DEAD_URL;
		// The failed page asks for another pull-up. The next pull-up, with the server reachable
		// again, brings the eleventh mention.
		loadMore(list);
		waitFor(() -> "您的网络不给力，请上拉重新加载".equals(ShadowToast.getTextOfLatestToast()));
		AppConfig.urlFormat = url;
		loadMore(list);
		waitFor(() -> mentions.items.size() == 11);
		// With every mention loaded, the list drops its footer.
		assertEquals(0, list.getFooterViewsCount());

		// Position 1 is the first mention, whose msg_id leads to the letter added above.
		list.performItemClick(null, 1, 0);
		ThkListActivity letters = next(mentions);
		waitFor(() -> letters.letters.size() == 1);
		View row = letters.listView.getAdapter().getView(1, null, letters.listView);
		assertEquals("医生很耐心。", text(row, R.id.ticket));
		// The reply is shown as its username, a full-width colon, then its content.
		assertEquals("李明：不客气。", text(row, R.id.ticket_reply));

		AppConfig.urlFormat = DEAD_URL;
		// A failed refresh keeps the one letter already shown.
		letters.listView.startRefresh();
		waitFor(() -> "您的网络不给力，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, letters.letters.size());
	}

	@Test
	public void aFailedLoadAsksForAPullAndThePullLoads() {
		AppTest.logIn(RuntimeEnvironment.getApplication(), "9505", "13900009505");
		add("actives", "lid", "{\"f_id\":\"9505\",\"city_id\":\"0\",\"text\":\"提到您\",\"time\":\"2026-12-01\"}");
		DynamicActivity dynamic = NewsSteps.tab("动态", DynamicActivity.class);
		String url = AppConfig.urlFormat;
		// This is set before the click so that the screen's very first request fails and leaves
		// the empty view showing.
		AppConfig.urlFormat = DEAD_URL;
		dynamic.findViewById(R.id.row_active).performClick();
		ActiveListActivity mentions = next(dynamic);
		waitFor(() -> "您的网络不给力，请下拉重新刷新".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.VISIBLE, mentions.emptyView.getVisibility());

		AppConfig.urlFormat = url;
		// A pull with the real address back loads the one mention that the failed first request
		// missed.
		mentions.listView.startRefresh();
		waitFor(() -> mentions.items.size() == 1);
	}

	@Test
	public void withoutLogInNoMentionIsListed() {
		// Nobody is logged in here, so the list shows its empty text.
		DynamicActivity dynamic = NewsSteps.tab("动态", DynamicActivity.class);
		dynamic.findViewById(R.id.row_active).performClick();
		ActiveListActivity mentions = next(dynamic);
		waitFor(() -> mentions.listView.getEmptyView() != null);
		assertEquals(View.VISIBLE, mentions.emptyView.getVisibility());
		assertEquals("还没有人提到您哦！", mentions.emptyView.getText().toString());
	}
}
