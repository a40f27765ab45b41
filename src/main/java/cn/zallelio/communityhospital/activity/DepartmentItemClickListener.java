/*
 * Returns the tapped department to whoever started FenYuan_Activity instead of opening a new
 * screen. It builds an Intent carrying unit_id, dep_id and dep_name, sets it as the result with
 * code 1, and finishes the activity.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zallelio.communityhospital.data.DepItem;

final class DepartmentItemClickListener implements AdapterView.OnItemClickListener {
	final FenYuan_Activity activity;

	DepartmentItemClickListener(FenYuan_Activity paramFenYuan_Activity) {
		this.activity = paramFenYuan_Activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt,
			long paramLong) {
		Intent localIntent = new Intent(this.activity, KuaisuyuyueActivity.class);
		DepItem localDepItem = (DepItem) this.activity.departments.get(paramInt);
		localIntent.putExtra("unit_id", this.activity.unitId);
		localIntent.putExtra("dep_id", localDepItem.getDep_id());
		localIntent.putExtra("dep_name", localDepItem.getDep_name());
		this.activity.setResult(1, localIntent);
		this.activity.finish();
	}
}
