/*
 * Opens DoctorSayListActivity for doctor "1" with "docmain" set to "docsay", finds the first post
 * with at least two pictures, and clicks that post's second picture view. The test expects
 * ViewPagerActivity to open with two pages and the second one, index 1, shown.
 */
package cn.zallelio.communityhospital.activity;

import static cn.zallelio.communityhospital.AppTest.next;
import static cn.zallelio.communityhospital.AppTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import cn.zallelio.communityhospital.StandInTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import uk.co.senab.photoview.sample.ViewPagerActivity;

@RunWith(StandInTestRunner.class)
public class ImageClickListenerTest {

	@Test
	public void aPostsSecondPictureOpensThePagerOnIt() {
		Intent intent = new Intent().putExtra("doctor_id", "1").putExtra("docmain", "docsay");
		DoctorSayListActivity posts = Robolectric.buildActivity(DoctorSayListActivity.class, intent).setup().get();
		// The posts load after setup, so the list is scanned only once it has entries.
		waitFor(() -> posts.doctors.size() > 0);
		int post = 0;
		// Skips posts whose getMore is null or holds fewer than two pictures.
		while (posts.doctors.get(post).getMore() == null || posts.doctors.get(post).getMore().size() < 2)
			post++;
		ViewGroup row = (ViewGroup) posts.doctorAdapter.getView(post, null, posts.doctorList);
		// R is written in full because android.R is also used in this test.
		ListAdapter pictures = ((ListView) row.findViewById(cn.zallelio.communityhospital.R.id.gv_attach)).getAdapter();
		pictures.getView(1, null, row).performClick();
		ViewPagerActivity pager = next(posts);
		// The ViewPager is the first child of the pager activity's content view.
		ViewPager pages = (ViewPager) ((ViewGroup) pager.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(2, pages.getAdapter().getCount());
		assertEquals(1, pages.getCurrentItem());
	}
}
