/*
 * Confirm-button handler for ConfirmCancelDialog: calls onConfirm before dismissing, so the
 * callback runs while the dialog is still showing.
 */
package cn.zallelio.communityhospital.adapter;

import android.view.View;

final class ConfirmCallbackClickListener implements View.OnClickListener {
	final ConfirmCancelDialog dialog;

	ConfirmCallbackClickListener(ConfirmCancelDialog dialog2) {
		dialog = dialog2;
	}

	@Override
	public final void onClick(View view) {
		dialog.callback.onConfirm();
		dialog.dismiss();
	}
}
