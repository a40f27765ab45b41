/*
 * Follows the department picker opened from the doctor filter. It steps from a top-level
 * department to its sub-departments and sends the choice back. The picker's result is handed to
 * the filter by hand with receiveResult, then the filter's label is checked.
 */
package cn.zallelio.communityhospital.common;

import static cn.zallelio.communityhospital.AppTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;
import cn.zallelio.communityhospital.activity.SaixuanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The doctor filter's department picker, walking down the public department tree (raw keshi). */
@RunWith(StandInTestRunner.class)
public class KeShiListActivityTest {

	@Test
	public void aSubDepartmentGoesBackWithItsPath() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaixuanActivity.class).putExtra("saixuantype", "zixun");
		SaixuanActivity filter = Robolectric.buildActivity(SaixuanActivity.class, intent).setup().get();
		filter.findViewById(R.id.dep_container2).performClick();
		KeShiListActivity picker = AppTest.next(filter);
		ListView list = (ListView) picker.findViewById(R.id.list);
		// The list's texts double as the failure message, so a mismatch shows what was listed.
		assertTrue(texts(list), texts(list).startsWith("内科 | 外科 | 妇产科"));

		// Tapping item 0, "内科", replaces the list with its sub-departments instead of finishing.
		list.performItemClick(null, 0, 0);
		assertEquals("心血管内科 | 呼吸内科 | 消化内科 | 神经内科 | 内分泌科", texts(list));
		// Item 2 of the sub-list, "消化内科", has no children, so the picker finishes and returns the
		// value "0103".
		list.performItemClick(null, 2, 0);
		assertTrue(picker.isFinishing());
		assertEquals("0103", shadowOf(picker).getResultIntent().getStringExtra("value"));
		shadowOf(filter).receiveResult(shadowOf(filter).getNextStartedActivityForResult().intent,
				shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		// The filter's label joins the parent and the sub-department names, followed by " >".
		assertEquals("内科 消化内科 >", ((TextView) filter.findViewById(R.id.dep2)).getText().toString());
	}
}
