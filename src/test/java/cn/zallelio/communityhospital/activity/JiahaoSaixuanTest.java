/*
 * Starts JiahaoSaixuan directly and checks only its title text.
 */
package cn.zallelio.communityhospital.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(StandInTestRunner.class)
public class JiahaoSaixuanTest {

	/** Nothing opens it and it binds nothing: it shows its filter page. */
	@Test
	public void showsTheAddNumberFilterPage() {
		JiahaoSaixuan screen = Robolectric.buildActivity(JiahaoSaixuan.class).setup().get();
		// The title is the one thing the page sets that can be checked.
		assertEquals("加号筛选", ((TextView) screen.findViewById(R.id.title_text)).getText().toString());
	}
}
