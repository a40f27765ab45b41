/*
 * Tests of MyScoreActivity, built directly with Robolectric. Accounts.loggedIn sets a logged-in
 * account with the given points, which the screen loads asynchronously into text_score. When that
 * load fails, the screen shows a reload dialog.
 */
package cn.zallelio.communityhospital.activity;

import static cn.zallelio.communityhospital.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Nothing in the app opens this screen: it is started as its code reads it, without extras. */
@RunWith(StandInTestRunner.class)
public class MyScoreActivityTest {

	@Test
	public void showsThePoints() {
		// The account holds 1500 points, and the screen must show exactly that number.
		Accounts.loggedIn("", 1500);
		MyScoreActivity score = Robolectric.buildActivity(MyScoreActivity.class).setup().get();
		TextView points = (TextView) score.findViewById(R.id.text_score);
		waitFor(() -> points.getText().toString().equals("1500"));
		assertEquals("人民币与积分的兑换比例为1元=100积分",
				((TextView) score.findViewById(R.id.text_balance)).getText().toString());
	}

	@Test
	public void failedLoadOffersAReload() {
		Accounts.loggedIn("", 700);
		MyScoreActivity[] score = new MyScoreActivity[1];
		// whileDown builds the screen while the server cannot be reached, so its first load fails.
		// The one-element array carries the activity out of the lambda.
		Accounts.whileDown(() -> score[0] = Robolectric.buildActivity(MyScoreActivity.class).setup().get());
		AlertDialog dialog = Accounts.dialog();
		assertEquals("加载失败，是否重新加载?", shadowOf(dialog).getMessage());
		// Confirming reloads with the server reachable again, after which the 700 points show.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TextView points = (TextView) score[0].findViewById(R.id.text_score);
		waitFor(() -> points.getText().toString().equals("700"));
	}
}
