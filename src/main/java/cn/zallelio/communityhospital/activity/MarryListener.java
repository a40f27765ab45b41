/*
 * Records a marital status choice: the tapped index becomes the status code and its label is shown
 * on MemEditActivity's field.
 */
package cn.zallelio.communityhospital.activity;

import android.content.DialogInterface;

/**
 * The index is the marital status code: 0 未婚, 1 已婚.
 */
final class MarryListener implements DialogInterface.OnClickListener {
	final MemEditActivity activity;

	MarryListener(MemEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The code is the index as text, so tapping the second item stores "1" and shows
		// marrys[1].
		activity.marry = String.valueOf(which);
		activity.marryText.setText(activity.marrys[which]);
	}
}
