package cn.zallelio.communityhospital.activity;

import static cn.zallelio.communityhospital.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Nothing opens it, and nothing chooses its class or category: it shows the hospital it was given
 * and reads the community's departments from its answer, without a category column to pick from.
 */
@RunWith(StandInTestRunner.class)
public class Keshi_ActivityTest {

	@Test
	public void showsTheHospitalAndLoadsTheCommunitysDepartments() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Keshi_Activity.class)
				.putExtra("unit_id", "1").putExtra("unit_name", "中心社区医院");
		Keshi_Activity screen = Robolectric.buildActivity(Keshi_Activity.class, intent).setup().get();
		assertEquals("中心社区医院", ((TextView) screen.findViewById(R.id.top_title)).getText().toString());
		waitFor(() -> screen.categoryListView.getVisibility() == View.GONE);
		assertFalse(screen.isFinishing());
	}
}
