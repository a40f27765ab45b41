/*
 * Starts GetIdentifyCodeActivity without extras, logs in through Accounts.loggedIn and taps its
 * button to see which screen it starts next. With a non-empty first argument it goes on to
 * PayScoreActivity; with an empty one it starts CheckPaypasswordActivity with type "1". The second
 * test makes the first check fail inside Accounts.whileDown, then accepts the reload offered by
 * Accounts.dialog.
 */
package cn.zallelio.communityhospital.activity;

import static cn.zallelio.communityhospital.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Nothing in the app opens this screen: it is started as its code reads it, without extras. */
@RunWith(StandInTestRunner.class)
public class GetIdentifyCodeActivityTest {

	/**
	 * The check is answered after the click returns, so the helper polls for a start before taking
	 * it; taking it also removes it, so the next call sees only the next start.
	 */
	private static Intent next(GetIdentifyCodeActivity check) {
		waitFor(() -> shadowOf(check).peekNextStartedActivity() != null);
		return shadowOf(check).getNextStartedActivity();
	}

	@Test
	public void goesOnToPayingOrToSettingThePayPassword() {
		Accounts.loggedIn("246810", 0);
		GetIdentifyCodeActivity check = Robolectric.buildActivity(GetIdentifyCodeActivity.class).setup().get();
		check.findViewById(R.id.button).performClick();
		assertEquals(PayScoreActivity.class.getName(), next(check).getComponent().getClassName());

		// The same screen is reused for the second tap; only the logged-in account changes.
		Accounts.loggedIn("", 0);
		check.findViewById(R.id.button).performClick();
		Intent intent = next(check);
		assertEquals(CheckPaypasswordActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("1", intent.getStringExtra("type"));
	}

	@Test
	public void failedCheckOffersAReload() {
		Accounts.loggedIn("246810", 0);
		GetIdentifyCodeActivity check = Robolectric.buildActivity(GetIdentifyCodeActivity.class).setup().get();
		Accounts.whileDown(() -> check.findViewById(R.id.button).performClick());
		AlertDialog dialog = Accounts.dialog();
		assertEquals("加载失败，是否重新加载?", shadowOf(dialog).getMessage());
		// whileDown has returned by now, so the reload reaches the server and goes on to
		// PayScoreActivity.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals(PayScoreActivity.class.getName(), next(check).getComponent().getClassName());
	}
}
