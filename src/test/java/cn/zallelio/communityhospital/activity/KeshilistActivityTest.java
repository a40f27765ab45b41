/*
 * Covers both ways into the hospital-or-department list. One is a sub-department tapped on the
 * category page; the other is the departments button on a disease's detail page. Each path checks
 * the title the list takes from its caller and the exact rows. The first path also taps a row and
 * checks the doctor-list Intent.
 */
package cn.zallelio.communityhospital.activity;

import static cn.zallelio.communityhospital.AppTest.texts;
import static cn.zallelio.communityhospital.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;
import cn.zallelio.communityhospital.data.DiseaseItem;
import cn.zallelio.communityhospital.until.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The hospitals that have a sub-department, or the departments that treat a disease. */
@RunWith(StandInTestRunner.class)
public class KeshilistActivityTest {

	/**
	 * Returns the list view only once it has at least one row, so callers read or click after the
	 * load; later calls return at once.
	 */
	private static ListView rows(KeshilistActivity list) {
		ListView rows = (ListView) list.findViewById(R.id.com_list_view);
		waitFor(() -> rows.getAdapter().getCount() > 0);
		return rows;
	}

	@Test
	public void aSubDepartmentsHospitalOpensItsDoctors() {
		KeshifenleiActivity category = KeshifenleiActivityTest.open(0);
		ListView subs = (ListView) category.findViewById(R.id.com_list_view);
		waitFor(() -> subs.getAdapter().getCount() > 0);
		subs.performItemClick(null, 0, 0);
		KeshilistActivity list = AppTest.next(category);
		assertEquals("内科-心血管内科", ((TextView) list.findViewById(R.id.top_title)).getText().toString());
		// Exactly two rows, joined by " | ", each giving the department, the hospital and its
		// grade.
		assertEquals("心血管内科 中心社区医院 一级医院 | 心血管内科 朝阳社区卫生服务中心 一级医院", texts(rows(list)));

		// Position 1 picks the second hospital, so the extras must be its ids, unit 5 and
		// department 4, not the first row's.
		rows(list).performItemClick(null, 1, 0);
		Intent doctors = shadowOf(list).getNextStartedActivity();
		assertEquals(DoctorListActivity.class.getName(), doctors.getComponent().getClassName());
		assertEquals("5", doctors.getStringExtra("unit_id"));
		assertEquals("4", doctors.getStringExtra("dep_id"));
	}

	@Test
	public void aDiseasesDepartmentsAreListed() {
		// The city id is stored before either screen is built, so it is in place when the detail
		// page and the list it opens load.
		new PrefsHelper(RuntimeEnvironment.getApplication()).putString("city_id", "1");
		DiseaseItem disease = new DiseaseItem();
		disease.setIll_id("1");
		disease.setIll_name("偏头痛");
		// The disease travels as the "item" extra and carries only an id and a name.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), JibingdetailActivity.class).putExtra("item", disease);
		JibingdetailActivity detail = Robolectric.buildActivity(JibingdetailActivity.class, intent).setup().get();
		detail.findViewById(R.id.keshi_button).performClick();
		KeshilistActivity list = AppTest.next(detail);
		// The title is the fixed 擅长科室, not the disease name used on the detail page.
		assertEquals("擅长科室", ((TextView) list.findViewById(R.id.top_title)).getText().toString());
		assertEquals("神经内科 东城社区医院 二级医院", texts(rows(list)));
	}
}
