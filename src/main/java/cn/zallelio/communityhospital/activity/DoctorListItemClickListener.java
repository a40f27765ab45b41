/*
 * Opens DocDetalActivity for a tapped doctor row, passing the hospital id, department id, doctor
 * id and name as intent extras.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zallelio.communityhospital.data.DoctorItem;
import cn.zallelio.communityhospital.until.StringUtils;

final class DoctorListItemClickListener implements AdapterView.OnItemClickListener {
final SaixuanDoctorListActivity activity;

DoctorListItemClickListener(SaixuanDoctorListActivity saixuandoctorlistactivity) {
    super();
    activity = saixuandoctorlistactivity;
    
}

public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // position 0 is the list header
    if (position != 0) {
        // Rows are offset by one because of the header, so list position 3 maps to doctors index
        // 2.
        DoctorItem doctorItem = activity.doctors.get(position - 1);

        Intent intent = new Intent(activity.activity, DocDetalActivity.class);
        intent.putExtra("unit_id", activity.unitId);
        // When the screen has no department id of its own, each doctor's own department id is sent
        // instead.
        if (StringUtils.isEmpty(activity.depId)) {
            intent.putExtra("dep_id", doctorItem.getDep_id());
        } else {
            intent.putExtra("dep_id", activity.depId);
        }
        intent.putExtra("doc_id", doctorItem.getDoctor_id());
        intent.putExtra("doc_name", doctorItem.getDoctor_name());
        activity.startActivity(intent);
    }
}
}
