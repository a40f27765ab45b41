/*
 * Opens DocMainActivity for the doctor currently shown, passing the activity's unitId, doctorId
 * and depId as the unit_id, doctor_id and dep_id extras.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;

final class OpenDocMainClickListener implements View.OnClickListener {
	final ZixunDocActivity activity;

	OpenDocMainClickListener(ZixunDocActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(activity.activity, DocMainActivity.class);
		intent.putExtra("unit_id", activity.unitId);
		intent.putExtra("doctor_id", activity.doctorId);
		intent.putExtra("dep_id", activity.depId);
		activity.startActivity(intent);
	}
}
