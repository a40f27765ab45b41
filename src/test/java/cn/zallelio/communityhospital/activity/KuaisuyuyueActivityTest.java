/*
 * Walks the quick-booking screen opened from the home menu. It first checks the prompts shown when
 * a department or hospital is missing. It then picks a hospital and a department through their
 * pickers and confirms that the booking button opens that department's doctor list. The pickers
 * hand back their choice through DocTests.result, so the booking screen changes only after that
 * call. A last pass shows that a fresh booking screen remembers a newly picked hospital but not
 * the department.
 */
package cn.zallelio.communityhospital.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

@RunWith(StandInTestRunner.class)
public class KuaisuyuyueActivityTest {

	/**
	 * Opens the hospital picker from the booking row, taps the named hospital once the list has
	 * rows, and delivers the picker's result back to the booking screen.
	 */
	private static void pickHospital(KuaisuyuyueActivity booking, String name) {
		booking.findViewById(R.id.hospitallayout).performClick();
		YiyuanActivity hospitals = AppTest.next(booking);
		ListView hospitalList = (ListView) hospitals.findViewById(R.id.noticeList);
		AppTest.waitFor(() -> hospitalList.getAdapter().getCount() > 0);
		DocTests.click(hospitalList, name);
		DocTests.result(booking, hospitals);
	}

	@Test
	public void picksHospitalAndDepartmentThenListsItsDoctors() {
		MainActivity home = AppTest.tab("首页");
		DocTests.click((ListView) home.findViewById(R.id.mainList), "快速预约");
		KuaisuyuyueActivity booking = AppTest.next(home);

		// With nothing chosen, booking asks for a department, and the department row refuses until
		// a hospital is chosen.
		booking.findViewById(R.id.yuyue_button).performClick();
		assertEquals("请先选择科室", ShadowToast.getTextOfLatestToast());
		booking.findViewById(R.id.depart_linlayout).performClick();
		assertEquals("请先选择医院", ShadowToast.getTextOfLatestToast());

		pickHospital(booking, "中心社区医院");

		booking.findViewById(R.id.depart_linlayout).performClick();
		FenYuan_Activity departments = AppTest.next(booking);
		ListView departmentList = (ListView) departments.findViewById(R.id.com_list_view);
		AppTest.waitFor(() -> departmentList.getAdapter().getCount() > 0);
		DocTests.click(departmentList, "内科");
		// Without delivering the picker's result, the booking button would still prompt for a
		// department.
		DocTests.result(booking, departments);

		booking.findViewById(R.id.yuyue_button).performClick();
		DoctorListActivity doctors = AppTest.next(booking);
		ListView list = (ListView) doctors.findViewById(R.id.listview);
		AppTest.waitFor(() -> !DocTests.of(list).isEmpty());
		// The doctor list's header shows the chosen department; trim drops whitespace around the
		// view's text.
		assertEquals("内科", AppTest.texts((View) doctors.findViewById(R.id.header_title)).trim());
		assertTrue(DocTests.of(list).toString(), DocTests.of(list).get(0).startsWith("李明 "));

		// A second hospital is picked through the old booking screen. The new screen opened from
		// home then shows that hospital with its 〉 marker, but still asks for a department.
		pickHospital(booking, "东城社区医院");
		DocTests.click((ListView) home.findViewById(R.id.mainList), "快速预约");
		KuaisuyuyueActivity again = AppTest.next(home);
		assertEquals("东城社区医院〉", AppTest.texts((View) again.findViewById(R.id.hospital_name)).trim());
		again.findViewById(R.id.yuyue_button).performClick();
		assertEquals("请先选择科室", ShadowToast.getTextOfLatestToast());
	}
}
