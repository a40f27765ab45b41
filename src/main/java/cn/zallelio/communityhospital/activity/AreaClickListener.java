/*
 * Handles a tap on an area cell. It records the cell's position as pageIndex, stores that area's
 * id in selectedHospitalId, refreshes hospitalLoader, and requests the community list with the
 * reply going to dataHandler.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

import cn.zallelio.communityhospital.api.HospitalApi;

final class AreaClickListener
  implements View.OnClickListener
{
  final AreaAdapter adapter;
  private final int position;

  AreaClickListener(AreaAdapter paramAreaAdapter, int paramInt)
  {
    this.adapter = paramAreaAdapter;
    this.position = paramInt;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.adapter.activity.pageIndex = this.position;
    this.adapter.activity.selectedHospitalId = this.adapter.activity.areaItems.get(this.position).getArea_id();
    this.adapter.activity.hospitalLoader.notifyDataSetChanged();
    HospitalApi.requestMunityList(this.adapter.activity.mContext, this.adapter.activity.dataHandler);
  }
}
