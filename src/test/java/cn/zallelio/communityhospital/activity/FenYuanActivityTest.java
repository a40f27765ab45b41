/*
 * Tests the branch page FenYuanActivity by starting it with the extras the hospital list sends,
 * then reading its class grid and category list with AppTest.texts. The lists fill after requests
 * that finish after setup, so every check on them is first polled with AppTest.waitFor. One test
 * switches the class by clicking the button inside the second grid cell and waits for the
 * categories to change. The other test fails the first request, accepts the retry once the network
 * is back, and checks that a one-class hospital hides its class area. The static open helper is
 * shared with HospitaljieshaoActivityTest.
 */
package cn.zallelio.communityhospital.activity;

import static cn.zallelio.communityhospital.AppTest.texts;
import static cn.zallelio.communityhospital.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** A hospital's branch page: its classes and, for the chosen class, its department categories. */
@RunWith(StandInTestRunner.class)
public class FenYuanActivityTest {

	/** The page as the hospital list opens it. */
	static FenYuanActivity open(String unitId, String unitName) {
		// class_id is always "1" here; only the unit id and the title name vary between callers.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FenYuanActivity.class);
		intent.putExtra("unit_id", unitId);
		intent.putExtra("class_id", "1");
		intent.putExtra("unit_name", unitName);
		// setup() runs the activity through create, start and resume, so its first requests are
		// already under way when the helper returns.
		return Robolectric.buildActivity(FenYuanActivity.class, intent).setup().get();
	}

	@Test
	public void aClassShowsItsCategories() {
		FenYuanActivity branch = open("1", "中心社区医院");
		GridView classes = (GridView) branch.findViewById(R.id.unit_grid);
		ListView categories = (ListView) branch.findViewById(R.id.category_list);
		// The category adapter is empty until its request answers, so asserting before this poll
		// would compare against an empty list.
		waitFor(() -> categories.getAdapter().getCount() > 0);
		assertEquals("普通门诊 | 专家门诊", texts(classes));
		assertEquals("内科 | 儿科 | 妇产科 | 口腔科 | 其他科室", texts(categories));
		assertEquals("每天8:00放出7天内号源", ((TextView) branch.findViewById(R.id.category_empty_hint)).getText().toString());

		// getView builds a cell through the adapter's own code, so clicking its btn runs the same
		// listener a tap on the shown cell would, without any layout pass.
		classes.getAdapter().getView(1, null, classes).findViewById(R.id.btn).performClick();
		waitFor(() -> texts(categories).equals("内科 | 中医科"));
	}

	@Test
	public void aOneClassHospitalHidesTheClassesAndAFailedListOffersRetry() {
		// With the network off before the page opens, its first category request fails and raises
		// the retry dialog.
		AppTest.network(false);
		FenYuanActivity branch = open("3", "福田社区健康服务中心");
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("获取医院科室列表失败，是否重新获取", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		// The network must be back before the retry is clicked, or the repeated request fails and
		// shows the dialog again.
		AppTest.network(true);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ListView categories = (ListView) branch.findViewById(R.id.category_list);
		waitFor(() -> texts(categories).equals("内科 | 其他科室"));
		// For unit "3" the page shows a single class, so the class area stays GONE.
		assertEquals(View.GONE, branch.findViewById(R.id.category_scrollview).getVisibility());
	}
}
