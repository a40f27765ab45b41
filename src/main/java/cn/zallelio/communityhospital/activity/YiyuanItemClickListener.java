/*
 * Handles a tap on a hospital row. It returns that hospital's unit_id, class_id and unit_name to
 * the calling screen as a RESULT_OK result and closes YiyuanActivity.
 */
package cn.zallelio.communityhospital.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zallelio.communityhospital.data.HospitalItem;

final class YiyuanItemClickListener implements AdapterView.OnItemClickListener {

	final YiyuanActivity activity;

	YiyuanItemClickListener(final YiyuanActivity act) {
		this.activity = act;
	}

	@Override
	public final void onItemClick(AdapterView<?> adpterView, View view,
			int index, long n) {
		Intent intent = new Intent(activity, KuaisuyuyueActivity.class);
		// The tapped index maps one-to-one to hospitals, because HospitalListAdapter4 adds no
		// header row.
		HospitalItem item = (HospitalItem) activity.hospitals.get(index);

		intent.putExtra("unit_id", item.getUnit_id());
		intent.putExtra("class_id", item.getClass_id());
		intent.putExtra("unit_name", item.getUnit_name());

		// KuaisuyuyueActivity is never started here; the intent only carries the extras back
		// through setResult.
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
