/*
 * Opens DocMainActivity for the doctor item at the position captured when the row was bound,
 * passing its unit_id, doctor_id and dep_id as extras. The item is looked up in the activity's
 * doctors list only at click time, so the position must still index that list.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;

final class DoctorClickListener
  implements View.OnClickListener
{
  final DoctorSayAdapter adapter;
  private final int position;
  
  DoctorClickListener(DoctorSayAdapter paramDoctorSayAdapter, int paramInt)
  {
    this.adapter = paramDoctorSayAdapter;
    this.position = paramInt;
  }
  
  public final void onClick(View v)
  {
    Intent localIntent1 = new Intent(this.adapter.activity.selfRef, DocMainActivity.class);
    localIntent1.putExtra("unit_id", this.adapter.activity.doctors.get(this.position).getUnit_id());
    localIntent1.putExtra("doctor_id", this.adapter.activity.doctors.get(this.position).getDoctor_id());
    localIntent1.putExtra("dep_id", this.adapter.activity.doctors.get(this.position).getDep_id());
    this.adapter.activity.startActivity(localIntent1);
  }
}
