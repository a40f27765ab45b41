/*
 * Handles a pick in the sub-department popup. The chosen keShiItems entry's catNo and catName go
 * into hospitalFilterId and sortId, both are handed to the result callback, and subKeShiPopup is
 * closed.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;
import android.widget.AdapterView;

final class CatNoSelectListener
  implements AdapterView.OnItemClickListener
{
  final DoctorListChooiceBaseActivity activity;
  private final ResultCallback resultCallback;

  CatNoSelectListener(DoctorListChooiceBaseActivity paramDoctorListChooiceBaseActivity, ResultCallback paramResultCallback)
  {
    this.activity = paramDoctorListChooiceBaseActivity;
    this.resultCallback = paramResultCallback;
  }

  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    this.activity.hospitalFilterId = this.activity.keShiItems.get(paramInt).getCatNo();
    this.activity.sortId = this.activity.keShiItems.get(paramInt).getCatName();
    // Both fields are set before the callback runs, so it may also read them from the activity.
    this.resultCallback.onResult(this.activity.hospitalFilterId, this.activity.sortId);
    this.activity.subKeShiPopup.dismiss();
  }
}
