/*
 * Cancel-button handler for InputDialog: dismisses it without calling the InputConfirmCallback, so
 * cancelling reports nothing.
 */
package cn.zallelio.communityhospital.adapter;

import android.view.View;

final class InputDismissClickListener implements View.OnClickListener {
	
	final InputDialog dialog;

	InputDismissClickListener(InputDialog dialog2) {
		dialog = dialog2;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
	}
}
