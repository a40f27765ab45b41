/*
 * Blood type dialog of MemEditActivity: the tapped index picks an entry of bloodTypes, which is
 * kept as bloodType and shown on bloodTypeText.
 */
package cn.zallelio.communityhospital.activity;

import android.content.DialogInterface;

final class BloodTypeListener implements DialogInterface.OnClickListener {
	final MemEditActivity activity;

	BloodTypeListener(MemEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.bloodType = activity.bloodTypes[which];
		activity.bloodTypeText.setText(activity.bloodType);
	}
}
