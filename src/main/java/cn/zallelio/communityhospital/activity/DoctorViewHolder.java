/*
 * Caches one doctor row's child views so DoctorListAdapter can rebind a recycled row without
 * looking them up again.
 */
package cn.zallelio.communityhospital.activity;

import android.widget.ImageView;
import android.widget.TextView;

public final class DoctorViewHolder
{
  public ImageView photo;
  public TextView name;
  public TextView zone;
  public TextView expert;
  public TextView tips;
  final DoctorListAdapter adapter;

  public DoctorViewHolder(DoctorListAdapter paramDoctorListAdapter)
  {
    this.adapter = paramDoctorListAdapter;
  }
}
