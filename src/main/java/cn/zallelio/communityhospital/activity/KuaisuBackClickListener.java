/*
 * Ends KuaisuyuyueActivity with finish when its back control is clicked.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class KuaisuBackClickListener implements View.OnClickListener {
	final KuaisuyuyueActivity activity;

	KuaisuBackClickListener(KuaisuyuyueActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		this.activity.finish();
	}
}
