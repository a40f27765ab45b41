/*
 * Seeds twelve spending trades for a logged-in user, opens the history from the score page's right
 * header text, and checks paging. The first load shows ten rows, newest first. A footer reading
 * 加载更多 appears when the list is scrolled near its end, and tapping it loads the remaining two.
 * Opening while the server is down toasts a prompt to pull down and refresh.
 */
package cn.zallelio.communityhospital.activity;

import static cn.zallelio.communityhospital.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.HospitalServer;
import standin.Store;

@RunWith(StandInTestRunner.class)
public class ConsumptionActivityTest {

	private ConsumptionActivity openFromMyScore() {
		MyScoreActivity score = Robolectric.buildActivity(MyScoreActivity.class).setup().get();
		score.findViewById(R.id.text_right).performClick();
		return AppTest.next(score);
	}

	private static String row(ConsumptionActivity history, int position) {
		// The row text joins the price and the trade type, for example "12元 咨询-12".
		View row = history.adapter.getView(position, null, null);
		return ((TextView) row.findViewById(R.id.price)).getText() + " "
				+ ((TextView) row.findViewById(R.id.tv_paytype)).getText();
	}

	@Test
	public void historyPagesNewestFirst() {
		Accounts.User user = Accounts.loggedIn("", 0);
		Store store = HospitalServer.get().store;
		for (int i = 1; i <= 12; i++) {
			JsonObject t = new JsonObject();
			// The store is locked so the id from nextId and the add that uses it happen together.
			synchronized (store) {
				t.addProperty("order_id", store.nextId("score_trades", "order_id"));
				t.addProperty("f_id", user.fId);
				t.addProperty("kind", "2");
				t.addProperty("type", "咨询-" + i);
				t.addProperty("date", "2026-12-01 10:00");
				// Money is stored as i * 100 and shown as whole yuan: 1200 shows as 12元, and 100
				// as 1元.
				t.addProperty("money", String.valueOf(i * 100));
				store.table("score_trades").add(t);
			}
		}
		ConsumptionActivity history = openFromMyScore();
		ListView list = (ListView) history.findViewById(R.id.listview);
		// The first page holds 10 of the 12 trades, with trade 12 at the top.
		waitFor(() -> history.adapter.getCount() == 10);
		assertEquals("12元 咨询-12", row(history, 0));

		// Scrolling two rows from the end and idling the looper brings the footer on screen as the
		// last visible child.
		list.setSelection(list.getCount() - 2);
		shadowOf(Looper.getMainLooper()).idle();
		TextView footer = (TextView) list.getChildAt(list.getChildCount() - 1);
		assertEquals("加载更多", footer.getText().toString());
		footer.performClick();
		// The second page appends the last two trades, so row 11 is trade 1 at 1元.
		waitFor(() -> history.adapter.getCount() == 12);
		assertEquals("1元 咨询-1", row(history, 11));
	}

	@Test
	public void failedLoadAsksForAPull() {
		Accounts.loggedIn("", 0);
		Accounts.whileDown(this::openFromMyScore);
		waitFor(() -> "您的网络不给力，请下拉重新刷新".equals(ShadowToast.getTextOfLatestToast()));
	}
}
