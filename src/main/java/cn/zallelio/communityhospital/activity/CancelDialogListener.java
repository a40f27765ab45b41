/*
 * Dialog button listener that cancels the dialog for any button index it receives.
 */
package cn.zallelio.communityhospital.activity;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {

	final BaseFragmentActivity activity;

	CancelDialogListener(BaseFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// cancel also triggers the dialog's cancel listener, which dismiss would not.
		dialog.cancel();
	}
}
