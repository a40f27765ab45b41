/*
 * Handles a choice in the sort popup. It closes and resets the popup, takes the chosen KeShiItem
 * from sortItems, and stores its catId as the activity's unitId and its catName as categoryName.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.zallelio.communityhospital.data.KeShiItem;

final class KeShiSelectListener
  implements AdapterView.OnItemClickListener
{
  final DoctorListChooiceBaseActivity activity;
  private final ResultCallback resultCallback;

  KeShiSelectListener(DoctorListChooiceBaseActivity paramDoctorListChooiceBaseActivity, ResultCallback paramResultCallback)
  {
    this.activity = paramDoctorListChooiceBaseActivity;
    this.resultCallback = paramResultCallback;
  }

  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    this.activity.sortPopup.dismiss();
    this.activity.sortPopup.reset();
    KeShiItem localKeShiItem = this.activity.sortItems.get(paramInt);
    this.activity.unitId = localKeShiItem.getCatId();
    this.activity.categoryName = localKeShiItem.getCatName();
    // Both values are stored on the activity before the callback runs, so the callback may read
    // either one from there.
    this.resultCallback.onResult(this.activity.unitId, this.activity.categoryName);
  }
}
