/*
 * Builds the appeal screen with no intent extras, checks the header title text, then taps the left
 * header label, which acts as the back control. The test sees the click only through isFinishing
 * turning true.
 */
package cn.zallelio.communityhospital.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Nothing in the app opens the appeal screen; it reads no extras. */
@RunWith(StandInTestRunner.class)
public class ApealActivityTest {

	@Test
	public void showsTheAppealAndGoesBack() {
		ApealActivity apeal = Robolectric.buildActivity(ApealActivity.class).setup().get();
		assertEquals("我要申诉", ((TextView) apeal.findViewById(R.id.label_title)).getText().toString());
		apeal.findViewById(R.id.label_left).performClick();
		assertTrue(apeal.isFinishing());
	}
}
