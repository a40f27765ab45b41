/*
 * Reaches HospitaljieshaoActivity as a user does, through FenYuanActivityTest.open and the branch
 * page's title_more button. One test waits for the hospital name, then searches the whole window's
 * text for the name, phone, address, route and description lines. The other fails the first
 * request and checks that the retry dialog's positive button loads the hospital.
 */
package cn.zallelio.communityhospital.activity;

import static cn.zallelio.communityhospital.AppTest.texts;
import static cn.zallelio.communityhospital.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.TextView;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;

/** A hospital's introduction, opened from its branch page. */
@RunWith(StandInTestRunner.class)
public class HospitaljieshaoActivityTest {

	/**
	 * Package-private and static, so other tests can open the introduction the same way.
	 */
	static HospitaljieshaoActivity open(String unitId, String unitName) {
		FenYuanActivity branch = FenYuanActivityTest.open(unitId, unitName);
		branch.findViewById(R.id.title_more).performClick();
		return AppTest.next(branch);
	}

	@Test
	public void showsTheHospital() {
		HospitaljieshaoActivity intro = open("2", "东城社区医院");
		TextView name = (TextView) intro.findViewById(R.id.hospital_name);
		waitFor(() -> name.getText().length() > 0);
		// Texts from the root view cover every TextView in the window, so the checks don't depend
		// on which view shows each line.
		String shown = texts(intro.findViewById(R.id.hospital_detail).getRootView());
		for (String text : new String[] { "东城社区医院", "电话:010-64030002", "地址:北京市东城区东四北大街8号",
				"地铁5号线张自忠路站B口，步行400米", "东城社区医院设内科、外科、眼科和皮肤科" })
			assertTrue(shown, shown.contains(text));
	}

	@Test
	public void aFailedRequestOffersRetry() {
		AppTest.network(false);
		// The network is off before the branch page opens, so the introduction's first request
		// fails.
		HospitaljieshaoActivity intro = open("7", "西城社区卫生服务中心");
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("获取医院信息，是否重新获取", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		AppTest.network(true);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TextView name = (TextView) intro.findViewById(R.id.hospital_name);
		// The name is the last thing to change, so waiting for it shows the retried request was
		// answered.
		waitFor(() -> name.getText().toString().equals("西城社区卫生服务中心"));
	}
}
