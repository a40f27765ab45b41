/*
 * Opens HospitaljieshaoActivity for the current hospital, passing FenYuanActivity's unitId and
 * unitName as the unit_id and unit_name extras; the hospital page stays open beneath it.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;

final class HospitalIntroClickListener implements View.OnClickListener {
	final FenYuanActivity activity;

	HospitalIntroClickListener(FenYuanActivity paramFenYuanActivity) {
		this.activity = paramFenYuanActivity;
	}

	@Override
	public final void onClick(View paramView) {
		Intent localIntent = new Intent(this.activity.selfRef, HospitaljieshaoActivity.class);
		localIntent.putExtra("unit_id", this.activity.unitId);
		localIntent.putExtra("unit_name", this.activity.unitName);
		this.activity.startActivity(localIntent);
	}
}
