/*
 * Confirm-button handler for CloseConfirmDialog: calls the callback's no-argument onComfirmClick,
 * then dismisses the dialog.
 */
package cn.zallelio.communityhospital.adapter;

import android.view.View;

final class CloseConfirmClickListener implements View.OnClickListener {
	final CloseConfirmDialog dialog;

	CloseConfirmClickListener(CloseConfirmDialog dialog2) {
		dialog = dialog2;
	}

	@Override
	public final void onClick(View view) {
		dialog.callback.onComfirmClick();
		dialog.dismiss();
	}
}
