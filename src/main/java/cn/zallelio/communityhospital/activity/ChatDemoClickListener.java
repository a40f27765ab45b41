/*
 * Click listener that opens the chat screen's photo-source dialog through
 * WeixinChatDemoActivity.showPhotoDialog.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class ChatDemoClickListener implements View.OnClickListener {

	final WeixinChatDemoActivity activity;

	ChatDemoClickListener(WeixinChatDemoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View arg0) {
		activity.showPhotoDialog();
	}
}
