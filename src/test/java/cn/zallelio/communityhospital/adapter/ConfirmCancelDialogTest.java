/*
 * Checks that ConfirmCancelDialog hands its confirm button to onConfirm and its cancel button to
 * onCancel, and closes either way. Each button gets a fresh dialog because the first one has
 * closed. The shared StringBuilder records the order of calls, so the final string shows each
 * callback ran exactly once, confirm before cancel.
 */
package cn.zallelio.communityhospital.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.Button;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(StandInTestRunner.class)
public class ConfirmCancelDialogTest {

	@Test
	public void eachButtonHandsOnToItsCallbackAndCloses() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final StringBuilder calls = new StringBuilder();
		ConfirmCancelCallback callback = new ConfirmCancelCallback() {
			public void onConfirm() { calls.append("confirm;"); }
			public void onCancel() { calls.append("cancel;"); }
		};

		ConfirmCancelDialog dialog = new ConfirmCancelDialog(activity, callback);
		dialog.show();
		((Button) dialog.findViewById(R.id.confirm)).performClick();
		assertFalse(dialog.isShowing());

		dialog = new ConfirmCancelDialog(activity, callback);
		dialog.show();
		((Button) dialog.findViewById(R.id.cancel)).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("confirm;cancel;", calls.toString());
	}
}
