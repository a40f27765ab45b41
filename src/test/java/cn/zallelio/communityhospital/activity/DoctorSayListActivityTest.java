/*
 * Checks the doctor's post list (DoctorSayListActivity), opened from cell 6 of the doctor home. It
 * covers newest-first order with each post's picture grid, taps through to the doctor's home and
 * to the followed-doctors screen, paging by ten, the empty-list text and the failure toast. The
 * paging case adds posts to the HospitalServer doctor_posts table under a doctor of the test's
 * own.
 */
package cn.zallelio.communityhospital.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import standin.HospitalServer;

@RunWith(StandInTestRunner.class)
public class DoctorSayListActivityTest {

	/** The doctor home's 医生说. */
	private static DoctorSayListActivity open(String doctorId) {
		DocMainActivity home = DocMainActivityTest.open(doctorId, "1", "1");
		home.gridView.performItemClick(null, 6, 6);
		return AppTest.next(home);
	}

	@Test
	public void showsTheDoctorsPostsNewestFirstWithTheirPictures() {
		DoctorSayListActivity posts = open("1");
		AppTest.waitFor(() -> DocTests.of(posts.doctorList).size() == 3);
		// Each row reads name, text and time, joined by spaces.
		assertEquals("李明 糖尿病患者饮食要定时定量，少吃多餐。 2026-12-05 20:10", DocTests.of(posts.doctorList).get(0));
		View withPictures = posts.doctorList.getAdapter().getView(2, null, posts.doctorList);
		// This post's gv_attach grid holds two pictures.
		assertEquals(2, ((ListView) withPictures.findViewById(R.id.gv_attach)).getAdapter().getCount());

		// Tapping the post's img opens that doctor's home with the doctor's id.
		withPictures.findViewById(R.id.img).performClick();
		Intent home = shadowOf(posts).getNextStartedActivity();
		assertEquals(DocMainActivity.class.getName(), home.getComponent().getClassName());
		assertEquals("1", home.getStringExtra("doctor_id"));
		posts.findViewById(R.id.title_more).performClick();
		MyGuanzhuDocActivity followed = AppTest.next(posts);
		assertEquals("我的关注", followed.titleText.getText().toString());
		followed.backText.performClick();
		assertTrue(followed.isFinishing());
	}

	@Test
	public void pagesAndTellsOfNoPostsOrAFailedLoad() {
		DocTests.addDoctors("发帖医生", 1, "unit_id", "1", "dep_id", "1");
		// Eleven posts fill one page of ten, with one left for a second page.
		for (int i = 1; i <= 11; i++) {
			JsonObject post = new JsonObject();
			post.addProperty("doctor_id", "发帖医生1");
			post.addProperty("content", "第" + i + "条");
			// Days are zero-padded so the time strings sort in the order of i.
			post.addProperty("time", String.format("2026-01-%02d 08:00", i));
			// Only the first, oldest post gets a picture.
			post.addProperty("more", i == 1 ? "http://127.0.0.1:18080/images/news.png" : "");
			HospitalServer.get().store.table("doctor_posts").add(post);
		}
		DoctorSayListActivity posts = open("发帖医生1");
		AppTest.waitFor(() -> DocTests.of(posts.doctorList).size() == 10);
		DocTests.more(posts.doctorList);
		AppTest.waitFor(() -> DocTests.of(posts.doctorList).size() == 11);
		// Since the order is newest first, row 10, the one on page two, is the oldest post, 第1条.
		assertEquals("发帖医生01 第1条 2026-01-01 08:00", DocTests.of(posts.doctorList).get(10));
		View onPageTwo = posts.doctorList.getAdapter().getView(11, null, posts.doctorList);
		// A view holding one picture can only be the oldest post, the only one stored with a
		// picture.
		assertEquals(1, ((ListView) onPageTwo.findViewById(R.id.gv_attach)).getAdapter().getCount());

		DoctorSayListActivity none = open("3");
		// Doctor 3 has no posts, so the empty view shows its notice.
		AppTest.waitFor(() -> "亲,暂时还没有医生说哦!".equals(AppTest.texts(none.emptyView).trim()));
		AppTest.network(false);
		none.doctorList.startRefresh();
		// A failed refresh shows the same 上拉 toast as a failed next page.
		AppTest.waitFor(() -> "您的网络不给力，请上拉重新加载".equals(ShadowToast.getTextOfLatestToast()));
	}
}
