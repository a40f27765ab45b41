/*
 * Handles the choice made in JiahaoRequestNext's image-source dialog.
 */
package cn.zallelio.communityhospital.activity;

import android.content.DialogInterface;

final class RequestNextDialogListener implements DialogInterface.OnClickListener {
	final JiahaoRequestNext activity;

	RequestNextDialogListener(JiahaoRequestNext jiahaoRequestNext) {
		this.activity = jiahaoRequestNext;
	}

	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		// Index 1 picks from the gallery; any other index captures a new image.
		if (paramInt != 1) {
			this.activity.captureImage();
			return;
		}
		this.activity.pickImageFromGallery();
	}
}
