/*
 * Opens DocMainActivity for the doctor shown on JiahaoMainActivity. The three ids are read when
 * the click happens, so the extras carry whatever the activity holds at that moment.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;

final class MainDoctorClickListener implements View.OnClickListener {
	final JiahaoMainActivity activity;

	MainDoctorClickListener(JiahaoMainActivity jiahaoMainActivity) {
		this.activity = jiahaoMainActivity;
	}

	public final void onClick(View paramView) {
		Intent localIntent = new Intent(this.activity.self, DocMainActivity.class);
		localIntent.putExtra("unit_id", this.activity.currentUnitId);
		localIntent.putExtra("doctor_id", this.activity.currentDoctorId);
		localIntent.putExtra("dep_id", this.activity.currentDepId);
		this.activity.startActivity(localIntent);
	}
}
