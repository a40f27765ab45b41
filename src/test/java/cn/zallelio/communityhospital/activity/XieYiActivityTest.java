/*
 * Checks that the agreement screen opens from two places: the registration screen's agreement
 * link, and the pay-password screen started with type "1". From either place it must show the
 * agreement text and close on back. readAgreement clicks the link, takes the started XieYiActivity
 * through AppTest.next, and searches all text in its view tree.
 */
package cn.zallelio.communityhospital.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.StandInTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(StandInTestRunner.class)
public class XieYiActivityTest {

	/** Follows the link to the agreement, which shows its text and closes on back. */
	private static void readAgreement(Activity from, int link) {
		from.findViewById(link).performClick();
		XieYiActivity agreement = AppTest.next(from);
		assertTrue(texts(agreement.getWindow().getDecorView()).contains("一个手机号码只能注册一个账号"));
		agreement.findViewById(R.id.back).performClick();
		assertTrue(agreement.isFinishing());
	}

	/**
	 * Collects text depth-first. A TextView gives its own text, a ViewGroup gives its children's
	 * text joined with no separator, and any other view gives "". Because nothing separates the
	 * parts, the contains check can match across two neighbouring views.
	 */
	private static String texts(View view) {
		if (view instanceof TextView)
			return ((TextView) view).getText().toString();
		StringBuilder all = new StringBuilder();
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				all.append(texts(((ViewGroup) view).getChildAt(i)));
		return all.toString();
	}

	@Test
	public void agreementOpensFromRegistrationAndFromThePayPasswordScreen() {
		readAgreement(Robolectric.buildActivity(RegistOneActivity.class).setup().get(), R.id.agreement_text);
		readAgreement(Robolectric.buildActivity(CheckPaypasswordActivity.class,
				new Intent().putExtra("type", "1")).setup().get(), R.id.edit_phone_forget_lock);
	}
}
