/*
 * Follows a picture message from a chat into the full-size picture pager and out again. The test
 * logs a user in and stores an ask plus one message of class "2" whose text is the picture's
 * address. It then opens WeixinChatDemoActivity on that ask and waits for the single message to
 * load. Clicking the row's image should start ViewPagerOnlineImgActivity with that address as its
 * only picture, and a click on the page finishes it.
 */
package cn.zallelio.communityhospital.activity;

import static cn.zallelio.communityhospital.AppTest.next;
import static cn.zallelio.communityhospital.AppTest.waitFor;
import static cn.zallelio.communityhospital.activity.NewsSteps.add;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(StandInTestRunner.class)
public class ViewPagerOnlineImgActivityTest {

	@Test
	public void aPictureInAConversationOpensLargeAndATapClosesIt() {
		AppTest.logIn(RuntimeEnvironment.getApplication(), "9504", "13900009504");
		// The value add returns is used as the ask's id, which ties the message below to this ask.
		String askId = add("asks", "ask_id", "{\"f_id\":\"9504\",\"doctor_id\":\"1\",\"status\":\"1\",\"paid\":\"1\"}");
		String url = "http://127.0.0.1:18080/images/health.png";
		add("ask_msgs", "msg_id", "{\"ask_id\":\"" + askId + "\",\"type\":\"1\",\"class\":\"2\",\"text\":\"" + url
				+ "\",\"time\":\"2026-12-01 09:00\"}");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeixinChatDemoActivity.class).putExtra("que_id", askId);
		WeixinChatDemoActivity chat = Robolectric.buildActivity(WeixinChatDemoActivity.class, intent).setup().get();
		waitFor(() -> chat.messages.size() == 1);

		// getView inflates a fresh row with no recycled view, and the click lands on that row's
		// image view.
		chat.adapter.getView(0, null, chat.listView).findViewById(R.id.infoImage).performClick();
		ViewPagerOnlineImgActivity pictures = next(chat);
		assertEquals(url, pictures.pics[0]);
		ViewPager pager = (ViewPager) pictures.findViewById(R.id.view_pager);
		// One picture address gives exactly one page; the click below goes to that page's view.
		assertEquals(1, pager.getAdapter().getCount());
		pager.getChildAt(0).performClick();
		assertTrue(pictures.isFinishing());
	}
}
