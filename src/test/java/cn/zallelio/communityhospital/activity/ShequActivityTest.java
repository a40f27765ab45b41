/*
 * Checks that the home menu's row at position 4 opens the community notices screen.
 */
package cn.zallelio.communityhospital.activity;

import static cn.zallelio.communityhospital.AppTest.next;
import static org.junit.Assert.assertEquals;

import cn.zallelio.communityhospital.StandInTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(StandInTestRunner.class)
public class ShequActivityTest {

	@Test
	public void theHomeMenusCommunityNoticesRowOpensIt() {
		MainActivity home = NewsSteps.tab("首页", MainActivity.class);
		home.listView.performItemClick(null, 4, 4);
		assertEquals(ShequActivity.class, next(home).getClass());
	}
}
