/*
 * Checks the paged doctor list (DoctorListActivity), reached from quick booking and from a disease
 * page. It loads pages of ten with a 加载更多 footer that goes away once everything is loaded, and
 * pull-to-refresh brings it back to the first page. It also checks the extras a tapped row passes
 * on, and the toasts and kept rows when a load fails. Each test adds its doctors to the
 * HospitalServer store under a department id of its own, so other data cannot change the counts.
 */
package cn.zallelio.communityhospital.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;
import cn.zallelio.communityhospital.data.DiseaseItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(StandInTestRunner.class)
public class DoctorListActivityTest {

	/** Quick booking with its last hospital and department kept, as a user left it; 预约 opens the list. */
	static DoctorListActivity departmentList(String depId) {
		// commit writes synchronously, so the quick-booking screen created next already finds its
		// last hospital and department.
		RuntimeEnvironment.getApplication().getSharedPreferences("filename_yiyuan", Context.MODE_PRIVATE).edit()
				.putString("unit_id", "1").putString("unit_name", "中心社区医院").putString("dep_id", depId)
				.putString("dep_name", "分页科").commit();
		KuaisuyuyueActivity booking = Robolectric.buildActivity(KuaisuyuyueActivity.class).setup().get();
		booking.findViewById(R.id.yuyue_button).performClick();
		return AppTest.next(booking);
	}

	@Test
	public void pagesRefreshesAndOpensADoctor() {
		// Twelve doctors make one full page of ten and a second page of two. Each id is the prefix
		// plus i, and each name pads i to two digits: i=3 gives id 页医生3 and name 页医生03.
		DocTests.addDoctors("页医生", 12, "unit_id", "1", "dep_id", "13100");
		DoctorListActivity screen = departmentList("13100");
		ListView list = (ListView) screen.findViewById(R.id.listview);
		AppTest.waitFor(() -> DocTests.of(list).size() == 10);

		DocTests.more(list);
		AppTest.waitFor(() -> DocTests.of(list).size() == 12);
		// With all twelve loaded the footer is removed, so DocTests.more would now fail.
		assertEquals(0, list.getFooterViewsCount());
		assertEquals("页医生12", DocTests.names(list).get(11));

		((cn.zallelio.communityhospital.listview.NyListView) list).startRefresh();
		// Refresh drops page two and reloads only the first ten.
		AppTest.waitFor(() -> DocTests.of(list).size() == 10);

		DocTests.click(list, "页医生03");
		Intent detail = shadowOf(screen).getNextStartedActivity();
		assertEquals(DocDetalActivity.class.getName(), detail.getComponent().getClassName());
		// The row shown as 页医生03 passes its unpadded id, and the list's department goes along as
		// dep_id.
		assertEquals("页医生3", detail.getStringExtra("doc_id"));
		assertEquals("13100", detail.getStringExtra("dep_id"));
	}

	@Test
	public void listsTheDoctorsOfADisease() {
		DiseaseItem disease = new DiseaseItem();
		// Only the ill id is filled in on the DiseaseItem handed to the page.
		disease.setIll_id("5");
		JibingdetailActivity page = Robolectric.buildActivity(JibingdetailActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), JibingdetailActivity.class).putExtra("item", disease)).setup().get();
		page.findViewById(R.id.yisheng_button).performClick();
		DoctorListActivity screen = AppTest.next(page);
		ListView list = (ListView) screen.findViewById(R.id.listview);
		AppTest.waitFor(() -> !DocTests.of(list).isEmpty());
		assertEquals("擅长医生", AppTest.texts((View) screen.findViewById(R.id.header_title)).trim());
		assertEquals("[孙丽, 周强, 冯雪]", DocTests.names(list).toString());
	}

	@Test
	public void aFailedLoadAsksForAnotherPull() {
		// Eleven doctors would fill one page of ten and leave one for a second page.
		DocTests.addDoctors("断网医生", 11, "unit_id", "1", "dep_id", "13101");
		AppTest.network(false);
		DoctorListActivity screen = departmentList("13101");
		ListView list = (ListView) screen.findViewById(R.id.listview);
		// The first load fails with the network off, so the list stays empty and the toast asks
		// for a pull down.
		AppTest.waitFor(() -> "您的网络不给力，请下拉重新刷新".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(DocTests.of(list).isEmpty());

		AppTest.network(true);
		((cn.zallelio.communityhospital.listview.NyListView) list).startRefresh();
		AppTest.waitFor(() -> DocTests.of(list).size() == 10);
		AppTest.network(false);
		// The second page fails while the first ten rows stay, and the toast now asks for a pull
		// up.
		DocTests.more(list);
		AppTest.waitFor(() -> "您的网络不给力，请上拉重新加载".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(10, DocTests.of(list).size());
	}
}
