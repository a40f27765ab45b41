/*
 * Caches a hospital row's text views so HospitalAdapter can rebind recycled rows without new
 * lookups.
 */
package cn.zallelio.communityhospital.activity;

import android.widget.TextView;

public final class HospitalViewHolder
{
  public TextView name;
  public TextView docCount;
  public TextView extra;
  final HospitalAdapter adapter;

  public HospitalViewHolder(HospitalAdapter paramHospitalAdapter)
  {
    this.adapter = paramHospitalAdapter;
  }
}
