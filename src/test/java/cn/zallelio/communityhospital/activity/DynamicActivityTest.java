/*
 * Covers the 动态 tab. A notice newer than the stored sys_id shows a count badge, and opening the
 * notice list hides the badge and stores the newest id. A row then opens that notice's title and
 * content. With no active network the mentions row starts nothing.
 */
package cn.zallelio.communityhospital.activity;

import static cn.zallelio.communityhospital.AppTest.next;
import static cn.zallelio.communityhospital.AppTest.waitFor;
import static cn.zallelio.communityhospital.activity.NewsSteps.add;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;
import cn.zallelio.communityhospital.until.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import standin.HospitalServer;

@RunWith(StandInTestRunner.class)
public class DynamicActivityTest {

	@Test
	public void aNewNoticeIsCountedListedAndOpened() {
		// nextId gives the id the next notice will get, so one less is the newest existing id:
		// with "8" next, seen is "7", and only the notice added below is unseen.
		String seen = String.valueOf(Integer.parseInt(HospitalServer.get().store.nextId("notices", "id")) - 1);
		new PrefsHelper(RuntimeEnvironment.getApplication()).putString("sys_id", seen);
		String id = add("notices", "id", "{\"city_id\":\"0\",\"title\":\"停诊通知\",\"time\":\"2026-12-01 08:00\",\"content\":\"周日全天停诊。\"}");

		DynamicActivity dynamic = NewsSteps.tab("动态", DynamicActivity.class);
		TextView badge = (TextView) dynamic.findViewById(R.id.badge_notice);
		waitFor(() -> badge.getVisibility() == View.VISIBLE);
		// Exactly one notice is newer than sys_id.
		assertEquals("1", badge.getText().toString());

		dynamic.findViewById(R.id.row_notice).performClick();
		// The badge hides on the tap, before the list has loaded.
		assertEquals(View.GONE, badge.getVisibility());
		NoticeListActivity list = next(dynamic);
		ListView rows = (ListView) list.findViewById(R.id.lv_qiangdanliebiao);
		View first = rows.getAdapter().getView(0, null, rows);
		assertEquals("停诊通知", ((TextView) first.findViewById(R.id.tv)).getText().toString());
		// Opening the list stores the added notice's id as sys_id, marking it seen.
		assertEquals(id, new PrefsHelper(list).getString("sys_id"));

		rows.performItemClick(first, 0, 0);
		NoticeActivity notice = next(list);
		assertEquals("停诊通知", ((TextView) notice.findViewById(R.id.tv_biaoti)).getText().toString());
		assertEquals("周日全天停诊。", ((TextView) notice.findViewById(R.id.tv_neirong)).getText().toString());
	}

	@Test
	public void withoutANetworkTheMentionsRowOpensNothing() {
		DynamicActivity dynamic = NewsSteps.tab("动态", DynamicActivity.class);
		ConnectivityManager network = (ConnectivityManager) dynamic.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network reads as offline to code that asks ConnectivityManager.
		shadowOf(network).setActiveNetworkInfo(null);
		dynamic.findViewById(R.id.row_active).performClick();
		assertNull(shadowOf(dynamic).getNextStartedActivity());
	}
}
