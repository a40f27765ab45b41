/*
 * Marital status dialog of MemAddActivity: the tapped index is kept as a string code and its label
 * from maritalStatusOptions is shown.
 */
package cn.zallelio.communityhospital.activity;

import android.content.DialogInterface;

/**
 * The index is the marital status code: 0 未婚, 1 已婚.
 */
final class MaritalStatusSelectListener implements DialogInterface.OnClickListener {
	final MemAddActivity activity;

	MaritalStatusSelectListener(MemAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Example: index 1 stores "1".
		activity.maritalStatus = String.valueOf(which);
		activity.maritalStatusView.setText(activity.maritalStatusOptions[which]);
	}
}
