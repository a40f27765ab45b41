/*
 * Handles the choice in the chat screen's photo dialog.
 */
package cn.zallelio.communityhospital.activity;

import android.content.DialogInterface;

final class ChatDialogClickListener implements DialogInterface.OnClickListener {

	final WeixinChatDemoActivity activity;

	ChatDialogClickListener(final WeixinChatDemoActivity act) {
		this.activity = act;
	}

	@Override
	public final void onClick(DialogInterface arg0, int position) {
		// Index 1 opens the gallery; every other index, including 0, captures a new image.
		if (position == 1) {
			activity.pickFromGallery();
		} else {
			activity.captureImage();
		}
	}
}
