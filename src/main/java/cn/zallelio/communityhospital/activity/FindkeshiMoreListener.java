/*
 * Opens KeshifenleiActivity for the last entry of FindkeshiActivity.deptNames.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;

final class FindkeshiMoreListener implements View.OnClickListener {
	final FindkeshiActivity activity;

	FindkeshiMoreListener(FindkeshiActivity paramFindkeshiActivity) {
		this.activity = paramFindkeshiActivity;
	}

	@Override
	public final void onClick(View paramView) {
		Intent localIntent = new Intent(this.activity.activity, KeshifenleiActivity.class);
		// Each entry is split on '-'. For an entry "a-b-c" the extras are cat_id a, cat_no b and
		// cat_name c. An entry with fewer than three parts throws ArrayIndexOutOfBoundsException.
		String[] arrayOfString = FindkeshiActivity.deptNames[(-1 + FindkeshiActivity.deptNames.length)].split("-");
		localIntent.putExtra("cat_id", arrayOfString[0]);
		localIntent.putExtra("cat_no", arrayOfString[1]);
		localIntent.putExtra("cat_name", arrayOfString[2]);
		this.activity.startActivity(localIntent);
	}
}
