/*
 * Routes a choice from a ChatMainActivity dialog: index 1 opens the gallery picker, and every
 * other index, 0 included, starts camera capture.
 */
package cn.zallelio.communityhospital.activity.chat;

import android.content.DialogInterface;

final class ChatMainDialogClickListener implements android.content.DialogInterface.OnClickListener {
	
	final ChatMainActivity activity;
	
	ChatMainDialogClickListener(ChatMainActivity activity2) {
		activity = activity2;
	}

	@Override
	public final void onClick(DialogInterface FilterCallback, int which) {
		if(which == 1){
			activity.pickFromGallery();
		}else{
			activity.captureFromCamera();
		}
	}
}
