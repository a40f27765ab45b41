/*
 * Cancel button of the family-member picker that MemberPickerClickListener builds; it only
 * dismisses the dialog, so counter and memberId keep their previous values.
 */
package cn.zallelio.communityhospital.activity;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
	final MemberPickerClickListener parent;

	DismissDialogListener(MemberPickerClickListener paramBdzyyxzActivity1) {
		this.parent = paramBdzyyxzActivity1;
	}

	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		paramDialogInterface.dismiss();
	}
}
