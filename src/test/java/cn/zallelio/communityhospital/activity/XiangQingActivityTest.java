/*
 * Starts XiangQingActivity directly with a "title" extra and a "steps" string list. It checks the
 * title view, one list row per step in the given order, and that back finishes the screen. Rows
 * are built through the adapter's getView, so the check reads row content without the ListView
 * laying them out.
 */
package cn.zallelio.communityhospital.activity;

import static cn.zallelio.communityhospital.activity.NewsSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Nothing in the app opens XiangQingActivity: it starts with the extras its code reads. */
@RunWith(StandInTestRunner.class)
public class XiangQingActivityTest {

	@Test
	public void theStepsShowOneARowUnderTheTitleAndBackCloses() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), XiangQingActivity.class).putExtra("title", "预约流程")
				.putStringArrayListExtra("steps", new ArrayList<String>(Arrays.asList("选择医生", "确认预约")));
		XiangQingActivity details = Robolectric.buildActivity(XiangQingActivity.class, intent).setup().get();
		ListView list = (ListView) details.findViewById(R.id.list);
		assertEquals("预约流程", text(details.getWindow().getDecorView(), R.id.title));
		assertEquals(2, list.getAdapter().getCount());
		// Position 1 holds the second step, so no header row sits before the steps.
		assertEquals("确认预约", text(list.getAdapter().getView(1, null, list), R.id.step_text_view));
		details.findViewById(R.id.back).performClick();
		assertTrue(details.isFinishing());
	}
}
