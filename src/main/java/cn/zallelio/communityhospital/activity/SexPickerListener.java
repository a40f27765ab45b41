package cn.zallelio.communityhospital.activity;

import android.content.DialogInterface;

/**
 * The dialog lists 男 then 女; the member's sex is kept as its code, 1 or 2.
 */
final class SexPickerListener implements DialogInterface.OnClickListener {
	final MemEditActivity activity;

	SexPickerListener(MemEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.sex = which == 0 ? "1" : "2";
		activity.sexText.setText(which == 0 ? "男" : "女");
	}
}
