/*
 * Tests the comment list of a disease. comments() wraps an ill id in a DiseaseItem, starts
 * JibingdetailActivity with it as the "item" extra, taps its comment button and takes the
 * PingLunListActivity it opens. comment() adds a row to the store's "comments" table through
 * NewsSteps.add, giving the disease as target_id, the author's f_id, a review status and the text.
 * The main test seeds thirteen comments and checks which of them are listed, the ten-row first
 * page, load-more and its footer, and the copy and share popups of one row.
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

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;
import cn.zallelio.communityhospital.data.DiseaseItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(StandInTestRunner.class)
public class PingLunListActivityTest {

	/** The comments of a disease, opened from its details as JibinglistnextActivity opens them. */
	static PingLunListActivity comments(String illId) {
		DiseaseItem item = new DiseaseItem();
		item.setIll_id(illId);
		// The name is derived from the id, so "9502" becomes "测试病9502".
		item.setIll_name("测试病" + illId);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), JibingdetailActivity.class).putExtra("item", item);
		JibingdetailActivity detail = Robolectric.buildActivity(JibingdetailActivity.class, intent).setup().get();
		detail.findViewById(R.id.comment).performClick();
		return next(detail);
	}

	static void comment(String illId, String fId, String status, String content) {
		// Values are spliced into the JSON text without escaping, so they must not contain quotes
		// or backslashes.
		add("comments", "comment_id", "{\"kind\":\"ill\",\"target_id\":\"" + illId + "\",\"f_id\":\"" + fId
				+ "\",\"user_name\":\"用户" + fId + "\",\"add_time\":\"2026-12-01\",\"status\":\"" + status
				+ "\",\"content\":\"" + content + "\"}");
	}

	@Test
	public void reviewedAndOwnCommentsArePagedCopiedAndShared() {
		// The logged-in user's f_id, 9502, matches the author of the own unreviewed comment seeded
		// below.
		AppTest.logIn(RuntimeEnvironment.getApplication(), "9502", "13900009502");
		// Eleven reviewed comments (status "1") by user 1, then one unreviewed by user 2 and one
		// unreviewed by the logged-in user: thirteen rows, of which twelve should be listed.
		for (int i = 0; i < 11; i++)
			comment("9502", "1", "1", "评论" + i);
		comment("9502", "2", "0", "别人未审核的");
		comment("9502", "9502", "0", "我的未审核评论");

		PingLunListActivity screen = comments("9502");
		// The first page holds ten comments.
		waitFor(() -> screen.commentList.size() == 10);
		ListView list = screen.listView;
		// Adapter position 1 holds the user's own unreviewed comment, shown with its unreviewed
		// marker; position 2 below holds 评论10.
		View first = list.getAdapter().getView(1, null, list);
		assertEquals("我的未审核评论", text(first, R.id.tv_pinglun_content));
		assertEquals("(未审核)", text(first, R.id.tv_status));
		loadMore(list);
		// Ten plus two makes twelve: the eleven reviewed comments and the user's own, while user
		// 2's unreviewed comment never appears.
		waitFor(() -> screen.commentList.size() == 12);
		// The last entry is 评论0, the first comment added.
		assertEquals("评论0", screen.commentList.get(11).getContent());
		// With every comment loaded, the load-more footer is gone.
		assertEquals(0, list.getFooterViewsCount());

		View second = list.getAdapter().getView(2, null, list);
		// The row's share icon opens inputPopup, which offers copy and share.
		second.findViewById(R.id.iv_share).performClick();
		assertTrue(screen.inputPopup.isShowing());
		screen.inputPopup.getContentView().findViewById(R.id.copy).performClick();
		ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
		// Copy puts that row's text, 评论10, on the clipboard and confirms with a toast.
		assertEquals("评论10", clipboard.getText().toString());
		assertEquals("内容已复制", ShadowToast.getTextOfLatestToast());

		// The popup is opened again, this time for the share path.
		second.findViewById(R.id.iv_share).performClick();
		screen.inputPopup.getContentView().findViewById(R.id.share).performClick();
		assertTrue(screen.sharePopup.isShowing());
		screen.sharePopup.getContentView().findViewById(R.id.btn_sina).performClick();
		// The Sina button starts ShareSinaActivity with the row's text as its "content" extra.
		Intent share = shadowOf(screen).getNextStartedActivity();
		assertEquals(ShareSinaActivity.class.getName(), share.getComponent().getClassName());
		assertEquals("评论10", share.getStringExtra("content"));
	}

	@Test
	public void aDiseaseWithoutCommentsShowsTheNote() {
		// No comments are seeded for 9503, so the list ends with its empty view and note showing.
		PingLunListActivity screen = comments("9503");
		waitFor(() -> screen.listView.getEmptyView() != null);
		assertEquals(View.VISIBLE, screen.emptyText.getVisibility());
	}
}
