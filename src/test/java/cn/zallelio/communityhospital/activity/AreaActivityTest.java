/*
 * Opens the residence picker from the profile editor and walks it down from province to city to
 * district. Each item click replaces the list with the next level, and a district click ends the
 * walk. The test then delivers the picker's result to the editor by hand and checks the joined
 * area text and the stored id.
 */
package cn.zallelio.communityhospital.activity;

import static cn.zallelio.communityhospital.AppTest.texts;
import static cn.zallelio.communityhospital.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The residence picker of the profile editor, walking down the area table (raw area). */
@RunWith(StandInTestRunner.class)
public class AreaActivityTest {

	@Test
	public void aDistrictGoesBackWithItsPath() {
		AppTest.logIn(RuntimeEnvironment.getApplication(), "1", "13800138000");
		MyEditActivity editor = Robolectric.buildActivity(MyEditActivity.class).setup().get();
		// Waits until the logged-in user's stored district is shown, so the editor's own load has
		// finished before the picker's result arrives.
		waitFor(() -> editor.areaText.getText().toString().equals("东城区"));
		editor.findViewById(R.id.area_row).performClick();
		AreaActivity picker = AppTest.next(editor);
		ListView list = (ListView) picker.findViewById(R.id.listview);
		assertEquals("北京市 | 上海市 | 浙江省 | 广东省", texts(list));

		// Position 3 of the province list is 广东省, and clicking it swaps in that province's cities.
		list.performItemClick(null, 3, 0);
		assertEquals("广州市 | 深圳市", texts(list));
		list.performItemClick(null, 1, 0);
		assertTrue(texts(list), texts(list).startsWith("福田区 | 南山区"));
		// A district is the last level, so clicking it finishes the picker instead of loading
		// another list.
		list.performItemClick(null, 0, 0);
		assertTrue(picker.isFinishing());
		// Robolectric does not deliver activity results on its own, so the picker's result code
		// and intent are passed back to the editor with the request intent it started.
		shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent,
				shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		assertEquals("广东省 深圳市 福田区", editor.areaText.getText().toString());
		assertEquals("440304", editor.area_id);
	}
}
