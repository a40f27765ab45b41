package cn.zallelio.communityhospital.activity;

import android.content.DialogInterface;

/**
 * Shows the chosen occupation and keeps its code: occupations and educationLevels are the parallel
 * name and code arrays.
 */
final class OccupationSelectListener implements DialogInterface.OnClickListener {
	final MemAddActivity activity;

	OccupationSelectListener(MemAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.occupation = activity.educationLevels[which];
		activity.occupationView.setText(activity.occupations[which]);
	}
}
