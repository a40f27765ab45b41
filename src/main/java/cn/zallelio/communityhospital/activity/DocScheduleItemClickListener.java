/*
 * Item click handler for the schedule list. A slot whose y_state is "1" opens SchDetlActivity with
 * the unit id and the slot's sch value, and any other state shows a long toast saying the slot has
 * no numbers left.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

final class DocScheduleItemClickListener
  implements AdapterView.OnItemClickListener
{
  final DocDetalActivity activity;

  DocScheduleItemClickListener(DocDetalActivity paramDocDetalActivity)
  {
    this.activity = paramDocDetalActivity;
  }

  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // paramInt indexes scheduleItems directly, so the list bound to this view must be that same
    // list in the same order.
    if (this.activity.scheduleItems.get(paramInt).getY_state().equals("1"))
    {
      Intent localIntent = new Intent(this.activity.self, SchDetlActivity.class);
      localIntent.putExtra("unit_id", this.activity.unitId);
      localIntent.putExtra("sch_id", this.activity.scheduleItems.get(paramInt).getSch());
      localIntent.putExtra("doctor_name", this.activity.scheduleItems.get(paramInt).getDate());
      this.activity.startActivity(localIntent);
      return;
    }
    Toast.makeText(this.activity.self, "该时段没有号源,请选择其他时段~!", Toast.LENGTH_LONG).show();
  }
}
