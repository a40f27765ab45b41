/*
 * Opens TabMainActivity from the success screen, calling its static selectTab(0) just before
 * starting it; no flags are set on the intent.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;

final class HomeTabClickListener implements View.OnClickListener {
	final ZixunSucessActivity activity;

	HomeTabClickListener(ZixunSucessActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent;
		intent = new Intent(activity, TabMainActivity.class);
		TabMainActivity.selectTab(0);
		activity.startActivity(intent);
	}
}
