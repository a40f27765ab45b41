/*
 * Starts FindkeshiActivity directly and checks that its grid holds 8 category cells and that
 * tapping one, or the "more" button, opens KeshifenleiActivity with that category's title. Each
 * started page is taken with AppTest.next, which reads the starts in order.
 */
package cn.zallelio.communityhospital.activity;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;
import android.widget.TextView;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The department finder, which nothing opens: a grid of the main categories and a "more" button. */
@RunWith(StandInTestRunner.class)
public class FindkeshiActivityTest {

	@Test
	public void eachCategoryOpensItsPage() {
		FindkeshiActivity finder = Robolectric.buildActivity(FindkeshiActivity.class).setup().get();
		GridView grid = (GridView) finder.findViewById(R.id.keshi_grid);
		assertEquals(8, grid.getAdapter().getCount());

		// Position 3 is the fourth cell; the page it opens carries catNo "04".
		grid.performItemClick(null, 3, 0);
		KeshifenleiActivity category = AppTest.next(finder);
		assertEquals("儿科", ((TextView) category.findViewById(R.id.top_title)).getText().toString());
		assertEquals("04", category.catNo);

		// The "more" button opens the same KeshifenleiActivity, titled for the other departments.
		finder.findViewById(R.id.keshi_more).performClick();
		category = AppTest.next(finder);
		assertEquals("其他科室", ((TextView) category.findViewById(R.id.top_title)).getText().toString());
	}
}
