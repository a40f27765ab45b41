/*
 * Checks that the department doctor list pages ten doctors at a time and opens a doctor's detail.
 * With 11 seeded doctors the first page holds 10. A load-more adds the eleventh and the footer
 * goes away, since nothing remains.
 */
package cn.zallelio.communityhospital.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(StandInTestRunner.class)
public class SaixuanDoctorListActivityTest {

	// Nothing in the app opens this list: it starts with the extras it reads.
	@Test
	public void pagesADepartmentsDoctorsAndOpensOne() {
		// Eleven doctors are seeded for unit 2 and department 13102, matching the extras below,
		// which is exactly one more than a page.
		DocTests.addDoctors("筛选医生", 11, "unit_id", "2", "dep_id", "13102");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaixuanDoctorListActivity.class)
				.putExtra("unit_id", "2").putExtra("dep_id", "13102").putExtra("dep_name", "筛选科");
		SaixuanDoctorListActivity screen = Robolectric.buildActivity(SaixuanDoctorListActivity.class, intent).setup().get();
		assertEquals("筛选科", AppTest.texts((View) screen.findViewById(R.id.title)).trim());
		AppTest.waitFor(() -> DocTests.of(screen.doctorList).size() == 10);
		DocTests.more(screen.doctorList);
		AppTest.waitFor(() -> DocTests.of(screen.doctorList).size() == 11);
		assertEquals(0, screen.doctorList.getFooterViewsCount());

		DocTests.click(screen.doctorList, "筛选医生11");
		Intent detail = shadowOf(screen).getNextStartedActivity();
		assertEquals(DocDetalActivity.class.getName(), detail.getComponent().getClassName());
		// For these seeded doctors, the id sent as "doc_id" is the same as the shown name.
		assertEquals("筛选医生11", detail.getStringExtra("doc_id"));
	}
}
