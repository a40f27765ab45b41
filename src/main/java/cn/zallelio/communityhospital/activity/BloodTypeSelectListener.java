/*
 * Blood type dialog of MemAddActivity: the tapped index picks an entry of bloodTypes, which is
 * kept as bloodType and shown in bloodTypeView.
 */
package cn.zallelio.communityhospital.activity;

import android.content.DialogInterface;

final class BloodTypeSelectListener implements DialogInterface.OnClickListener {
	final MemAddActivity activity;

	BloodTypeSelectListener(MemAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.bloodType = activity.bloodTypes[which];
		activity.bloodTypeView.setText(activity.bloodType);
	}
}
