/*
 * Tests sharing to WeChat and holds helpers that the Weibo test reuses. comments() stores one
 * comment in the server's comments table and opens the comment list for it. share() taps the share
 * icon, the menu's 分享 entry and a share popup button, then returns the screen that started. The
 * WeChat screen sends its request and finishes at once, with the scene chosen by the button. A
 * doctor's post list is also checked: its three share buttons open the matching screens with the
 * post's content.
 */
package cn.zallelio.communityhospital.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;

import com.google.gson.JsonObject;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.openapi.WXApiStandIn;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.HospitalServer;

@RunWith(StandInTestRunner.class)
public class ShareWXActivityTest {

	/** The comments of a news article of the test's own, holding one comment of the given text. */
	static PingLunListActivity comments(String newsId, String text) {
		JsonObject comment = new JsonObject();
		// The news id doubles as the comment's id and target. Each test passes its own id (9190,
		// 9191, 9192), which keeps their comments apart.
		comment.addProperty("comment_id", newsId);
		comment.addProperty("kind", "news");
		comment.addProperty("target_id", newsId);
		comment.addProperty("f_id", "1");
		comment.addProperty("user_name", "王小明");
		comment.addProperty("add_time", "2026-12-01 08:00");
		comment.addProperty("status", "1");
		comment.addProperty("content", text);
		// Added straight to the server's store, so the list's request returns it.
		HospitalServer.get().store.table("comments").add(comment);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PingLunListActivity.class).putExtra("new_id", newsId);
		PingLunListActivity list = Robolectric.buildActivity(PingLunListActivity.class, intent).setup().get();
		// Waits until the comment row, with its share icon, is drawn, since share() clicks that
		// icon.
		AppTest.waitFor(() -> list.listView.findViewById(R.id.iv_share) != null);
		return list;
	}

	/** Taps the comment's share icon, 分享 in its menu, then the share popup's button. */
	static <T extends Activity> T share(PingLunListActivity list, int button) {
		// The three taps go in order: the icon, then the input popup's share entry, then the
		// chosen button in the share popup.
		list.listView.findViewById(R.id.iv_share).performClick();
		list.inputPopup.getContentView().findViewById(R.id.share).performClick();
		list.sharePopup.getContentView().findViewById(button).performClick();
		return AppTest.next(list);
	}

	private static SendMessageToWX.Req lastSent() {
		List<?> sent = WXApiStandIn.sentRequests();
		// The request list also holds earlier requests, so the last one is the newest.
		return (SendMessageToWX.Req) sent.get(sent.size() - 1);
	}

	@Test
	public void aCommentGoesToWeChatAsAPictureInTheChosenPlace() {
		PingLunListActivity list = comments("9190", "秋冬季节注意保暖，老人和孩子尤其要预防感冒。");
		ShareWXActivity friends = share(list, R.id.btn_weixin);
		// The screen finishes as soon as it has sent.
		assertTrue(friends.isFinishing());
		SendMessageToWX.Req req = lastSent();
		// btn_weixin sends to a chat (WXSceneSession), and btn_share sends to the timeline, as
		// checked below.
		assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
		byte[] picture = ((WXImageObject) req.message.mediaObject).imageData;
		// The comment goes out as an image 480 pixels wide with a 150-pixel-wide thumbnail.
		assertEquals(480, BitmapFactory.decodeByteArray(picture, 0, picture.length).getWidth());
		assertEquals(150, BitmapFactory.decodeByteArray(req.message.thumbData, 0, req.message.thumbData.length).getWidth());

		ShareWXActivity moments = share(list, R.id.btn_share);
		assertTrue(moments.isFinishing());
		assertEquals(SendMessageToWX.Req.WXSceneTimeline, lastSent().scene);
	}

	@Test
	public void aDoctorPostsShareButtonsOpenTheShareScreens() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoctorSayListActivity.class)
				.putExtra("doctor_id", "1").putExtra("docmain", "docsay");
		DoctorSayListActivity posts = Robolectric.buildActivity(DoctorSayListActivity.class, intent).setup().get();
		AppTest.waitFor(() -> posts.doctors.size() > 0);
		// Buttons and expected screens are paired by index, and both WeChat buttons open
		// ShareWXActivity.
		int[] buttons = { R.id.share_sina, R.id.share_weixin_pengyouquan, R.id.share_weixin_weixin };
		Class<?>[] screens = { ShareSinaActivity.class, ShareWXActivity.class, ShareWXActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			posts.sortPopup.getContentView().findViewById(buttons[i]).performClick();
			// Each pass takes the started Intent off the queue, so the next button's Intent is
			// read fresh.
			Intent share = shadowOf(posts).getNextStartedActivity();
			assertEquals(screens[i].getName(), share.getComponent().getClassName());
			assertEquals(posts.doctors.get(0).getContent(), share.getStringExtra("content"));
		}
	}
}
