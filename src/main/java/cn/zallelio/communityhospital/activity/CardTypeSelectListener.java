package cn.zallelio.communityhospital.activity;

import android.content.DialogInterface;

/**
 * Shows the chosen certificate type's name and keeps its code: cardTypes and genderOptions are the
 * parallel name and code arrays.
 */
final class CardTypeSelectListener implements DialogInterface.OnClickListener {
	final MemAddActivity activity;

	CardTypeSelectListener(MemAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.certificateType = activity.genderOptions[which];
		activity.certificateTypeView.setText(activity.cardTypes[which]);
	}
}
