/*
 * Cancel-button handler for CloseConfirmDialog: passes an empty string to the callback's
 * onComfirmClick2, then dismisses the dialog.
 */
package cn.zallelio.communityhospital.adapter;

import android.view.View;

final class CloseCancelClickListener implements View.OnClickListener {
	final CloseConfirmDialog dialog;

	CloseCancelClickListener(CloseConfirmDialog dialog2) {
		dialog = dialog2;
	}

	@Override
	public final void onClick(View view) {
		dialog.callback.onComfirmClick2("");
		dialog.dismiss();
	}
}
