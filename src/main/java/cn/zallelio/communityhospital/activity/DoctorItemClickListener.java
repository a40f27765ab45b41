/*
 * Opens the doctor detail screen for a tapped row, passing the unit id, department id, doctor id
 * and doctor name as intent extras.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zallelio.communityhospital.data.DoctorItem;
import cn.zallelio.communityhospital.until.StringUtils;

final class DoctorItemClickListener
  implements AdapterView.OnItemClickListener
{
  final DoctorListActivity activity;

  DoctorItemClickListener(DoctorListActivity paramDoctorListActivity)
  {
    this.activity = paramDoctorListActivity;
  }

  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // position 0 is the list header
    if (paramInt != 0)
    {
      // Subtracting one skips the header to index the doctors list; for example, position 3 reads
      // doctors.get(2).
      DoctorItem localDoctorItem = this.activity.doctors.get(paramInt - 1);
      Intent localIntent = new Intent(this.activity.self, DocDetalActivity.class);
      localIntent.putExtra("unit_id", this.activity.unitId);
      // The screen's own depId is used when it is set. With no department filter, the doctor's own
      // dep_id is sent instead.
      if (StringUtils.isEmpty(this.activity.depId))
        localIntent.putExtra("dep_id", localDoctorItem.getDep_id());
      else
        localIntent.putExtra("dep_id", this.activity.depId);
      localIntent.putExtra("doc_id", localDoctorItem.getDoctor_id());
      localIntent.putExtra("doc_name", localDoctorItem.getDoctor_name());
      this.activity.startActivity(localIntent);
    }
  }
}
