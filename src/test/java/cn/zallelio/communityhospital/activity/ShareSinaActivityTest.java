/*
 * Tests sharing a comment to Weibo, using ShareWXActivityTest's comments() and share() helpers.
 * With Weibo installed, the post carries the full text and a picture file. Weibo's answer then
 * comes back to the screen as a new Intent that shows success. Without Weibo, the screen offers a
 * download, and declining sends nothing. The installed flag is restored in finally so later tests
 * see Weibo again.
 */
package cn.zallelio.communityhospital.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;

import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareStandIn;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(StandInTestRunner.class)
public class ShareSinaActivityTest {

	@Test
	public void aCommentGoesToWeiboWithItsPictureAndTheAnswerShows() {
		// The text repeats 15 times to make it long, and the post must still carry it unchanged.
		String text = "社区医院提醒：".repeat(15);
		ShareSinaActivity sina = ShareWXActivityTest.share(ShareWXActivityTest.comments("9191", text), R.id.btn_sina);
		assertNotNull(sina.previewImage.getDrawable());

		sina.findViewById(R.id.shareView).performClick();
		List<SendMultiMessageToWeiboRequest> sent = WeiboShareStandIn.sentRequests();
		// The request list keeps requests from earlier tests, so the last entry is this one.
		SendMultiMessageToWeiboRequest post = sent.get(sent.size() - 1);
		assertEquals(text, post.multiMessage.textObject.text);
		assertTrue(new File(post.multiMessage.imageObject.imagePath).isFile());

		// Weibo's answer comes back to the screen, as Android hands a single-top screen its Intent.
		shadowOf(getMainLooper()).idle();
		// Idling the main looper runs the queued answer, which shows up as a started Intent for
		// ShareSinaActivity itself.
		Intent answer = shadowOf(sina).getNextStartedActivity();
		assertEquals(ShareSinaActivity.class.getName(), answer.getComponent().getClassName());
		sina.onNewIntent(answer);
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void withoutWeiboTheUserIsOfferedItsDownload() {
		// The count is taken first, so the end of the test can show that no request was sent.
		int sent = WeiboShareStandIn.sentRequests().size();
		WeiboShareStandIn.setWeiboAppInstalled(false);
		try {
			ShareSinaActivity sina = ShareWXActivityTest.share(ShareWXActivityTest.comments("9192", "按时服药"), R.id.btn_sina);
			sina.findViewById(R.id.shareView).performClick();
			AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("未安装微博客户端，是否现在去下载?", shadowOf(offer).getMessage().toString());
			// BUTTON_NEGATIVE declines the download.
			offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			shadowOf(getMainLooper()).idle();
			assertEquals("取消下载", ShadowToast.getTextOfLatestToast());
			assertEquals(sent, WeiboShareStandIn.sentRequests().size());
		} finally {
			WeiboShareStandIn.setWeiboAppInstalled(true);
		}
	}
}
