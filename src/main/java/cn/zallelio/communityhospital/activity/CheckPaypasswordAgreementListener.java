/*
 * Click listener on the pay-password check screen that opens XieYiActivity from the activity's
 * context.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;

final class CheckPaypasswordAgreementListener implements View.OnClickListener {

	final CheckPaypasswordActivity activity;

	CheckPaypasswordAgreementListener(final CheckPaypasswordActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(activity.context, XieYiActivity.class);
		// No extras are passed, and the current screen is not finished, so it stays underneath.
		activity.startActivity(intent);
	}
}
