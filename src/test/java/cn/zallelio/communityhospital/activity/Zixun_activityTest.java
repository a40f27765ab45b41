/*
 * Robolectric test of the consultation screen's picture upload. A click with nothing chosen must
 * only warn. The test then confirms the source dialog, feeds back a gallery result built by
 * ConsultData.picture, and clicks upload again. It then checks the size text, first showing the
 * path and later the file's length.
 */
package cn.zallelio.communityhospital.activity;

import static cn.zallelio.communityhospital.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;
import cn.zallelio.communityhospital.chat.ConsultData;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Nothing in the app opens this screen: it is started as it is registered. */
@RunWith(StandInTestRunner.class)
public class Zixun_activityTest {

	@Test
	public void pickAndUploadAPicture() throws Exception {
		Zixun_activity page = Robolectric.buildActivity(Zixun_activity.class).setup().get();
		page.findViewById(R.id.uploadImage).performClick();
		// With no picture chosen, the upload click only shows this toast.
		assertEquals("请选择一张图片", ShadowToast.getTextOfLatestToast());
		page.findViewById(R.id.btn_selectImage).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs work posted by the dialog click, so the picker's start is
		// recorded before getNextStartedActivity reads it.
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().setData(ConsultData.picture()));
		page.findViewById(R.id.uploadImage).performClick();
		// The click returns before the upload ends: the size shows once it has.
		assertEquals(page.imagePath, page.sizeText.getText().toString());
		// The expected text is the file's length in bytes as a decimal string; for example, a
		// 1234-byte file must end up showing "1234".
		String size = String.valueOf(new File(page.imagePath).length());
		waitFor(() -> size.equals(page.sizeText.getText().toString()));
	}
}
