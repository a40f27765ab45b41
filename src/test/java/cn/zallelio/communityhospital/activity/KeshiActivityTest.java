/*
 * Drives the category-to-department path end to end. It opens the branch screen for hospital 1 and
 * taps its first category. It then checks that the departments screen takes that category as its
 * title and lists a name followed by a number. Last, it taps that row and reads the Intent the tap
 * starts. Rows arrive asynchronously, so each list is polled with waitFor before it is read or
 * clicked.
 */
package cn.zallelio.communityhospital.activity;

import static cn.zallelio.communityhospital.AppTest.texts;
import static cn.zallelio.communityhospital.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/** A category's departments at one hospital, with their free numbers, each opening its doctors. */
@RunWith(StandInTestRunner.class)
public class KeshiActivityTest {

	@Test
	public void aCategorysDepartmentOpensItsDoctors() {
		FenYuanActivity branch = FenYuanActivityTest.open("1", "中心社区医院");
		ListView categories = (ListView) branch.findViewById(R.id.category_list);
		// Clicking before the adapter fills would hit an empty list; waitFor polls until at least
		// one category row exists.
		waitFor(() -> categories.getAdapter().getCount() > 0);
		categories.performItemClick(null, 0, 0);
		KeshiActivity departments = AppTest.next(branch);
		assertEquals("内科", ((TextView) departments.findViewById(R.id.top_title)).getText().toString());
		ListView list = (ListView) departments.findViewById(R.id.com_list_view);
		waitFor(() -> list.getAdapter().getCount() > 0);
		// The regex must match the list's whole text: the category name, a space and digits, e.g.
		// "内科 12". Passing texts(list) as the message shows the actual rows when it fails.
		assertTrue(texts(list), texts(list).matches("内科 \\d+"));

		list.performItemClick(null, 0, 0);
		// getNextStartedActivity returns the Intent the click queued without launching it, so its
		// target class and extras can be read directly.
		Intent doctors = shadowOf(departments).getNextStartedActivity();
		assertEquals(DoctorListActivity.class.getName(), doctors.getComponent().getClassName());
		assertEquals("1", doctors.getStringExtra("unit_id"));
		assertEquals("1", doctors.getStringExtra("dep_id"));
	}
}
