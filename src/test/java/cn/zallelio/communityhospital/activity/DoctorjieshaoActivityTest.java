/*
 * Follows doctor 5 from the introduction screen that cell 5 of the doctor home opens. A guest's
 * tap is sent to login, while a logged-in user's tap stores one mark and relabels the button.
 * Handing the result back to the home makes it show the follow too.
 */
package cn.zallelio.communityhospital.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import standin.HospitalServer;
import standin.Store;

@RunWith(StandInTestRunner.class)
public class DoctorjieshaoActivityTest {

	@Test
	public void followsFromTheIntroductionAndTheHomeShowsItBack() {
		DocMainActivity home = DocMainActivityTest.open("5", "1", "1");
		home.gridView.performItemClick(null, 5, 5);
		DoctorjieshaoActivity intro = AppTest.next(home);
		assertEquals("陈静", AppTest.texts((View) intro.findViewById(R.id.title_label)).trim());
		assertEquals("高血压、糖尿病、冠心病等慢性病的诊治与管理", intro.expertView.getText().toString());
		assertEquals("关注", intro.collectButton.getText().toString());

		intro.collectButton.performClick();
		// No one is logged in yet, so the follow tap starts LoginActivity.
		assertEquals(LoginActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());

		DocTests.logInNewUser(intro, "13601", "0", "");
		intro.collectButton.performClick();
		AppTest.waitFor(() -> intro.collectButton.getText().toString().equals("已关注"));
		assertEquals(1, HospitalServer.get().store.filter("marks", m -> Store.str(m, "f_id").equals("13601")
				&& Store.str(m, "type_id").equals("5")).size());

		intro.findViewById(R.id.title_back).performClick();
		// The intro's result code and intent are handed to the home by hand, answering the request
		// the home started.
		DocTests.result(home, intro);
		AppTest.waitFor(() -> home.titleView.getText().toString().equals("已关注"));
	}
}
