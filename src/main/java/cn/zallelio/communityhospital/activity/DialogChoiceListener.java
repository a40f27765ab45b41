/*
 * Dialog item listener for the photo source choice on ZixunDocActivity: item index 1 calls
 * pickPhoto, and any other index calls takePhoto.
 */
package cn.zallelio.communityhospital.activity;

import android.content.DialogInterface;

final class DialogChoiceListener implements DialogInterface.OnClickListener {
	final ZixunDocActivity activity;

	DialogChoiceListener(ZixunDocActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int arg1) {
		if (arg1 == 1) {
			activity.pickPhoto();
		} else {
			activity.takePhoto();
		}
	}
}
