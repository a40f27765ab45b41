/*
 * Drives the search screen through a keyword tap, typed queries and clearing. Hot keywords come
 * from AppConfig.hotList, which is set only while the activity is created and reset to null right
 * after. Typing refreshes the hospital, doctor and disease sections with no wait, as each
 * assertion follows setText directly. The city saved in preferences is the one the results are
 * expected for.
 */
package cn.zallelio.communityhospital.activity;

import static cn.zallelio.communityhospital.activity.NewsSteps.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;
import cn.zallelio.communityhospital.data.Hot;
import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.KeywordsFlow;
import cn.zallelio.communityhospital.until.PrefsHelper;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(StandInTestRunner.class)
public class SearchActivityTest {

	@Test
	public void typingFindsTheCitysHospitalsAndDoctorsAndTheDiseases() {
		new PrefsHelper(RuntimeEnvironment.getApplication()).putString("city_id", "1");
		Hot hot = new Hot();
		hot.setText("高血压");
		// The screen reads the list while it is set up to fill the keyword cloud. The list holds
		// one keyword, so the cloud's first child is 高血压.
		AppConfig.hotList = Arrays.asList(hot);
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
		AppConfig.hotList = null;
		EditText input = (EditText) search.findViewById(R.id.input_search);
		ViewGroup hospitals = (ViewGroup) search.findViewById(R.id.search_hospital_list);
		ViewGroup doctors = (ViewGroup) search.findViewById(R.id.search_doctor_list);
		ViewGroup diseases = (ViewGroup) search.findViewById(R.id.search_disease_list);

		((KeywordsFlow) search.findViewById(R.id.keywordsFlow)).getChildAt(0).performClick();
		assertEquals("高血压", input.getText().toString());
		assertEquals(View.VISIBLE, search.search_result.getVisibility());
		assertEquals("高血压", text(diseases.getChildAt(0), R.id.search_disease_name));
		// A disease keyword matches no hospital, so that section stays empty.
		assertEquals(0, hospitals.getChildCount());

		input.setText("李");
		// Two doctors match 李, and with only two the more_doctor link stays hidden.
		assertEquals(2, doctors.getChildCount());
		assertEquals("李静", text(doctors.getChildAt(1), R.id.search_doctor_name));
		assertEquals(View.GONE, search.findViewById(R.id.more_doctor).getVisibility());
		doctors.getChildAt(0).performClick();
		Intent doctor = shadowOf(search).getNextStartedActivity();
		assertEquals(DocDetalActivity.class.getName(), doctor.getComponent().getClassName());
		assertEquals("李明", doctor.getStringExtra("doc_name"));

		input.setText("社区");
		assertEquals(2, hospitals.getChildCount());
		// The more link opens a list dialog, and item 2 is the third hospital, expected to be
		// 朝阳社区卫生服务中心.
		search.findViewById(R.id.more_hospital).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		Intent hospital = shadowOf(search).getNextStartedActivity();
		assertEquals(FenYuanActivity.class.getName(), hospital.getComponent().getClassName());
		assertEquals("朝阳社区卫生服务中心", hospital.getStringExtra("unit_name"));

		// Clearing hides the results and brings back the keyword cloud.
		search.findViewById(R.id.search_clear).performClick();
		assertEquals(View.GONE, search.search_result.getVisibility());
		assertEquals(View.VISIBLE, search.keywordsFlow.getVisibility());
	}
}
