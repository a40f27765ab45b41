/*
 * Checks the shared back-key handling. On a tab root (the home MainActivity), back shows an exit
 * confirmation dialog and clears the "mine" new-message flag. Cancelling the dialog leaves the
 * activity running. On a non-root screen (the image pager), back just finishes, and no new dialog
 * appears.
 */
package cn.zallelio.communityhospital.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import cn.zallelio.communityhospital.StandInTestRunner;

import com.baidu.push.example.NewMsgNum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(StandInTestRunner.class)
public class BaseActivityTest {

	/**
	 * Sends a full press, key down then key up, because Activity's default back handling tracks
	 * the down event and acts on the up.
	 */
	private static void pressBack(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void backAsksBeforeLeavingTheAppOnlyOnATabRoot() {
		MainActivity home = MainActivityTest.openHome(null, null);
		// A pending count on "mine" is set first so the test can show that the back press clears
		// it.
		NewMsgNum.updateNewNum(home, "mine", 3);
		pressBack(home);
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("社区医院", shadowOf(exit).getTitle().toString());
		assertEquals("确定要退出吗?", shadowOf(exit).getMessage().toString());
		assertFalse(NewMsgNum.isNew(home, "mine"));

		exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Running the main looper lets the dismissal queued by the negative button take effect
		// before isShowing is checked.
		shadowOf(getMainLooper()).idle();
		assertFalse(exit.isShowing());
		assertFalse(home.isFinishing());

		ViewPagerImgActivity guide = Robolectric.buildActivity(ViewPagerImgActivity.class).setup().get();
		pressBack(guide);
		assertTrue(guide.isFinishing());
		// The latest dialog is still the exit dialog, which proves the guide screen's back press
		// showed none.
		assertSame(exit, ShadowAlertDialog.getLatestAlertDialog());
	}
}
