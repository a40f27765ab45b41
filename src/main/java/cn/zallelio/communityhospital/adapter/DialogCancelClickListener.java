/*
 * Close-button handler for SingleButtonDialog; uses cancel() rather than dismiss(), so an
 * OnCancelListener set on the dialog also fires.
 */
package cn.zallelio.communityhospital.adapter;

import android.view.View;

final class DialogCancelClickListener implements View.OnClickListener {
	final SingleButtonDialog dialog;

	DialogCancelClickListener(SingleButtonDialog dialog2) {
		dialog = dialog2;
	}

	@Override
	public final void onClick(View view) {
		dialog.cancel();
	}
}
