/*
 * Opens KeshifenleiActivity for the tapped row of FindkeshiActivity, using the deptNames entry at
 * the same position.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class KeshiCategoryClickListener implements AdapterView.OnItemClickListener {
	final FindkeshiActivity activity;

	KeshiCategoryClickListener(FindkeshiActivity paramFindkeshiActivity) {
		this.activity = paramFindkeshiActivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt,
			long paramLong) {
		Intent localIntent = new Intent(this.activity.activity, KeshifenleiActivity.class);
		// The row position indexes deptNames directly, so the rows must follow the array's order.
		// For example, "a-b-c" gives cat_id a, cat_no b and cat_name c.
		String[] arrayOfString = FindkeshiActivity.deptNames[paramInt].split("-");
		localIntent.putExtra("cat_id", arrayOfString[0]);
		localIntent.putExtra("cat_no", arrayOfString[1]);
		localIntent.putExtra("cat_name", arrayOfString[2]);
		this.activity.startActivity(localIntent);
	}
}
