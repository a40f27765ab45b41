/*
 * Walks the disease guide from the home tab's row at position 7 through JibingActivity,
 * JibinglistActivity, JibinglistnextActivity and JibingdetailActivity to JibingdetailnextActivity,
 * each taken with next. It checks the region and disease lists, the joined title and the disease
 * name. The department shown last is read from the server's "ills" table for ill_id "24", so the
 * check follows whatever the store holds.
 */
package cn.zallelio.communityhospital.activity;

import static cn.zallelio.communityhospital.AppTest.next;
import static cn.zallelio.communityhospital.AppTest.waitFor;
import static cn.zallelio.communityhospital.activity.NewsSteps.text;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import standin.HospitalServer;

@RunWith(StandInTestRunner.class)
public class JibingActivityTest {

	@Test
	public void aWomansPartLeadsThroughItsRegionsToADiseasesDetails() {
		MainActivity home = NewsSteps.tab("首页", MainActivity.class);
		home.listView.performItemClick(null, 7, 7);
		JibingActivity parts = next(home);
		// jibing_type2 picks the part set, then g opens its region list.
		parts.findViewById(R.id.jibing_type2).performClick();
		parts.findViewById(R.id.g).performClick();

		JibinglistActivity regions = next(parts);
		ListView list = regions.listView;
		// This part has two regions; the first is opened.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("子宫", text(list.getAdapter().getView(0, null, list), R.id.text));
		list.performItemClick(null, 0, 0);

		JibinglistnextActivity diseases = next(regions);
		// The disease list's title joins the part and the chosen region with " - ".
		assertEquals("生殖 - 子宫", diseases.titleView.getText().toString());
		list = diseases.listView;
		assertEquals("盆腔炎", text(list.getAdapter().getView(0, null, list), R.id.text));
		list.performItemClick(null, 0, 0);

		JibingdetailActivity detail = next(diseases);
		assertEquals("盆腔炎", text(detail.getWindow().getDecorView(), R.id.name));
		// The q button opens the section that shows the disease's registration department.
		detail.findViewById(R.id.q).performClick();
		JibingdetailnextActivity section = next(detail);
		String dep = HospitalServer.get().store.find("ills", "ill_id", "24").get("guahao_dep").getAsString();
		// The section's text loads after the page opens, so it is polled until it shows the stored
		// department.
		waitFor(() -> section.secondSectionView.getText().toString().equals(dep));
		assertEquals("挂号科室", section.firstSectionView.getText().toString());
	}
}
