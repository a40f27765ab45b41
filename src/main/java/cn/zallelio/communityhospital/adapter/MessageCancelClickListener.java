/*
 * Cancel-button handler for MessageConfirmDialog: calls onCancel only and leaves the dialog open;
 * closing it is up to the callback.
 */
package cn.zallelio.communityhospital.adapter;

import android.view.View;

final class MessageCancelClickListener implements View.OnClickListener {
	final MessageConfirmDialog dialog;

	MessageCancelClickListener(MessageConfirmDialog dialog2) {
		dialog = dialog2;
	}

	@Override
	public final void onClick(View view) {
		dialog.callback.onCancel();
	}
}
