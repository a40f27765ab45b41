/*
 * Tests the doctor search screen in two modes. One is reached from the consultation list's search
 * icon. The other is opened directly with the type AppConfig.doctorListTypeQueryAlt. search()
 * types a name and fires the keyboard's search action, which is what starts a query. The first
 * test covers paging, opening a detail and the empty message. The second covers a failed search
 * and the log-in prompt on tapping a doctor.
 */
package cn.zallelio.communityhospital.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;
import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(StandInTestRunner.class)
public class SearchDoctorListActivityTest {

	private static void search(SearchDoctorListActivity screen, String name) {
		screen.searchInput.setText(name);
		// The query runs on the IME search action, so setText alone would not search.
		screen.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
	}

	@Test
	public void searchesTheConsultationDoctorsByNameAndPages() {
		DocTests.addUnit("13304", "ask");
		// Eleven consultation doctors are seeded for unit 13304, one more than a page of ten.
		DocTests.addDoctors("搜索医生", 11, "unit_id", "13304", "ask", "1");
		ZixunDocListActivity list = ZixunDocListActivityTest.open("13304");
		AppTest.logIn(list, "1", "13800000001");
		list.findViewById(R.id.navigathion_edit_img).performClick();
		SearchDoctorListActivity screen = AppTest.next(list);

		// An empty search goes first, and the waits that follow see only the 搜索 results.
		search(screen, "");
		search(screen, "搜索");
		AppTest.waitFor(() -> DocTests.of(screen.listView).size() == 10);
		DocTests.more(screen.listView);
		AppTest.waitFor(() -> DocTests.of(screen.listView).size() == 11);
		assertEquals(0, screen.listView.getFooterViewsCount());

		// Shown names are zero-padded (07), while the id sent as doc_id is not (搜索医生7).
		DocTests.click(screen.listView, "搜索医生07");
		Intent detail = shadowOf(screen).getNextStartedActivity();
		assertEquals(DocDetalActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("搜索医生7", detail.getStringExtra("doc_id"));

		search(screen, "没有这个医生");
		AppTest.waitFor(() -> DocTests.of(screen.listView).isEmpty());
		assertEquals("亲,暂时还没有医生哦!", AppTest.texts(screen.emptyView).trim());
		assertEquals(screen.listView.getAdapter().getCount(), screen.listView.getCount());
	}

	@Test
	public void searchesPrivateDoctorsAndReportsAFailureOrALogOut() {
		new PrefsHelper(RuntimeEnvironment.getApplication()).putString("city_id", "1");
		SearchDoctorListActivity screen = Robolectric.buildActivity(SearchDoctorListActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), SearchDoctorListActivity.class)
						.putExtra(AppConfig.doctorListKey, AppConfig.doctorListTypeQueryAlt)).setup().get();
		search(screen, "内科");
		AppTest.waitFor(() -> DocTests.names(screen.listView).toString().equals("[李明, 刘洋, 赵磊]"));

		// Offline, the new search fails with the pull-up toast, but the earlier names stay listed,
		// so 刘洋 can still be tapped. With no one logged in, the tap asks for a log-in.
		AppTest.network(false);
		search(screen, "儿科");
		AppTest.waitFor(() -> "您的网络不给力，请上拉重新加载".equals(ShadowToast.getTextOfLatestToast()));
		DocTests.click(screen.listView, "刘洋");
		assertEquals("请先登陆", ShadowToast.getTextOfLatestToast());
		assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}
}
