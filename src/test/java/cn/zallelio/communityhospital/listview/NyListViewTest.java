/*
 * Drives NyListView with real touch events. A pull down from near the top calls onRefresh. Once
 * setHasMore(true) is set, reaching the last row or clicking the footer calls onLoadMore, and
 * after setHasMore(false) neither does. calls records each callback in order, so each assertion
 * checks the whole history. stopRefresh and stopLoadMore are called after each callback, as a
 * loader would.
 */
package cn.zallelio.communityhospital.listview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cn.zallelio.communityhospital.StandInTestRunner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(StandInTestRunner.class)
public class NyListViewTest {

	private final StringBuilder calls = new StringBuilder();

	@Test
	public void pullRefreshesAndTheEndLoadsMoreUntilNoMorePages() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		NyListView list = new NyListView(activity, null);
		List<String> rows = new ArrayList<String>();
		// Forty rows are meant to be more than the 800-pixel list can show, so there is an end to
		// scroll to.
		for (int i = 0; i < 40; i++) {
			rows.add("row " + i);
		}
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, rows));
		// Paging stays off until a full page is reported through setHasMore.
		list.setLoadMoreEnabled(false);
		list.setRefreshListener(new PullRefreshListener() {
			public void onRefresh() { calls.append("refresh;"); }
			public void onLoadMore() { calls.append("more;"); }
		});
		// A fixed 480 by 800 size gives the list a real layout and a visible range.
		activity.setContentView(list, new ViewGroup.LayoutParams(480, 800));
		idle();

		// Dragging from y 10 to y 400 pulls the list down by 390 pixels from its top.
		drag(list, 10, 400);
		assertEquals("refresh;", calls.toString());
		list.stopRefresh();

		// A full page came back: paging is on, and reaching the end asks for the next page.
		list.setHasMore(true);
		idle();
		scrollToEnd(list);
		assertEquals("refresh;more;", calls.toString());
		list.stopLoadMore();
		// After scrolling to the end, the last child is taken to be the footer.
		TextView footer = (TextView) list.getChildAt(list.getChildCount() - 1);
		assertEquals("加载更多", footer.getText().toString());
		footer.performClick();
		assertEquals("refresh;more;more;", calls.toString());
		list.stopLoadMore();

		// A short page ends paging: neither the end of the list nor the old footer asks again.
		list.setHasMore(false);
		idle();
		// Drags back up first, so the following scroll reaches the end again as a new event.
		drag(list, 10, 700);
		scrollToEnd(list);
		footer.performClick();
		assertEquals("refresh;more;more;", calls.toString());
	}

	private void scrollToEnd(NyListView list) {
		// At most 20 drags, so the loop stops even if the last row never becomes visible.
		for (int i = 0; i < 20 && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
			drag(list, 700, 100);
		}
	}

	// A slow drag from one height to another, so that the list stops where the finger lifts.
	private void drag(NyListView list, int fromY, int toY) {
		// Every event shares this down time, which makes them one gesture.
		long down = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 200, fromY, 0));
		for (int step = 1; step <= 10; step++) {
			// The finger moves in ten equal steps; for example, from 10 to 400, step 5 is at 10 +
			// 390 × 5 / 10 = 205.
			int y = fromY + (toY - fromY) * step / 10;
			// Each move is 500 ms after the previous one, which keeps the drag slow.
			list.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 500, MotionEvent.ACTION_MOVE, 200, y, 0));
			idle();
		}
		// The lift comes 1000 ms after the last move, at the final height, so the list stops where
		// the finger leaves it.
		list.dispatchTouchEvent(MotionEvent.obtain(down, down + 6000, MotionEvent.ACTION_UP, 200, toY, 0));
		idle();
	}

	private static void idle() {
		// Runs all work posted to the main looper, such as layout and callbacks, before the next
		// step.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
