/*
 * Click handler that closes DocMainActivity by calling its finish().
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
	final DocMainActivity activity;

	FinishClickListener(DocMainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {

		activity.finish();
	
	}
}
