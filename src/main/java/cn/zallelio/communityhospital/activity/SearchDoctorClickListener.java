/*
 * Handles a choice in the doctor results dialog: the dialog is dismissed and DocDetalActivity
 * opens for the doctor at the chosen index, receiving that doctor's own unit, department, id and
 * name.
 */
package cn.zallelio.communityhospital.activity;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zallelio.communityhospital.data.DoctorItem;

final class SearchDoctorClickListener implements DialogInterface.OnClickListener {
final SearchActivity activity;

SearchDoctorClickListener(SearchActivity searchactivity) {
    super();
    activity = searchactivity;
    
}

public final void onClick(DialogInterface dialog, int which) {
	dialog.dismiss();
	
	DoctorItem item = activity.doctors.get(which);

	Intent intent = new Intent(activity.activity, DocDetalActivity.class);
	intent.putExtra("unit_id", item.getUnit_id());
	intent.putExtra("dep_id", item.getDep_id());
	intent.putExtra("doc_id", item.getDoctor_id());
	intent.putExtra("doc_name", item.getDoctor_name());
	activity.startActivity(intent);
}
}
