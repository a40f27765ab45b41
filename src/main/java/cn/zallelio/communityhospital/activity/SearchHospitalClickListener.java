/*
 * Handles a choice in the hospital results dialog: the dialog is dismissed and FenYuanActivity
 * opens for the hospital at the chosen index, receiving its unit id and name.
 */
package cn.zallelio.communityhospital.activity;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zallelio.communityhospital.data.HospitalItem;

final class SearchHospitalClickListener implements DialogInterface.OnClickListener {
final SearchActivity activity;

SearchHospitalClickListener(SearchActivity searchactivity) {
    super();
    activity = searchactivity;
    
}

public final void onClick(DialogInterface dialog, int which) {
	dialog.dismiss();
	
	HospitalItem item = activity.hospitals.get(which);
	
	Intent intent = new Intent(activity.activity, FenYuanActivity.class);
	intent.putExtra("unit_id", item.getUnit_id());
	intent.putExtra("unit_name", item.getUnit_name());
	activity.startActivity(intent);
}
}
