/*
 * Click listener that opens XieYiActivity from the RegistOneActivity it holds, using that
 * activity's activity field as the context.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;

final class OpenAgreementListener implements android.view.View.OnClickListener {

	final RegistOneActivity activity;
	
	OpenAgreementListener(RegistOneActivity registOneActivity) {  this.activity = registOneActivity; }

	@Override
	public final void onClick(View v) {
		this.activity.startActivity(new Intent(this.activity.activity, XieYiActivity.class));
	}

}
