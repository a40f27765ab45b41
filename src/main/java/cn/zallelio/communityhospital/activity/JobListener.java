/*
 * Job dialog of MemEditActivity: one index reads the parallel jobValues and jobNames, keeping the
 * code in job and showing the name.
 */
package cn.zallelio.communityhospital.activity;

import android.content.DialogInterface;

final class JobListener implements DialogInterface.OnClickListener {
	final MemEditActivity activity;

	JobListener(MemEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.job = activity.jobValues[which];
		activity.jobText.setText(activity.jobNames[which]);
	}
}
