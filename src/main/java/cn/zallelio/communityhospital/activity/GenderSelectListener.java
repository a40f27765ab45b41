package cn.zallelio.communityhospital.activity;

import android.content.DialogInterface;

/**
 * The gender dialog of MemAddActivity lists 男 then 女; the label is what submitMember posts.
 */
final class GenderSelectListener implements DialogInterface.OnClickListener {
	final MemAddActivity activity;

	GenderSelectListener(MemAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.gender = which == 0 ? "男" : "女";
		activity.genderView.setText(activity.gender);
	}
}
