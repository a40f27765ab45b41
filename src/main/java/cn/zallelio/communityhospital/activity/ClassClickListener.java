/*
 * Handles a tap on a class cell: it marks that position as selected in the activity, stores the
 * item's class_id in sortOrder, redraws the unit grid and requests the department list for the
 * activity's cityId and selectedKeShi, with dataHandler receiving the reply.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

import cn.zallelio.communityhospital.api.DepartmentApi;

final class ClassClickListener implements View.OnClickListener
{
  final ClassAdapter adapter;
  private final int position;

  ClassClickListener(ClassAdapter paramClassAdapter, int paramInt)
  {
    this.adapter = paramClassAdapter;
    this.position = paramInt;
  }

  public final void onClick(View v)
  {
    // pageIndex must be set before the redraw below, because getView compares each position with
    // it to choose the highlight.
    this.adapter.activity.pageIndex = this.position;
    this.adapter.activity.sortOrder = this.adapter.activity.unitItems.get(this.position).getClass_id();
    this.adapter.activity.unitAdapter.notifyDataSetChanged();
    DepartmentApi.requestDepListNoSon(((DoctorListChooiceBaseActivity) this.adapter.activity).mContext, this.adapter.activity.cityId, this.adapter.activity.selectedKeShi, false, this.adapter.activity.dataHandler, 6, 
      true);
  }
}
