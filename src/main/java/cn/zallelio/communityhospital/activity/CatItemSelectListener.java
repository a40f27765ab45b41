/*
 * Handles a choice in the category popup. It copies the chosen CatItem's true_cat_no and cat_name
 * into keShiName and sortName, reports both to the result callback, then closes keShiPopup.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.zallelio.communityhospital.data.CatItem;

final class CatItemSelectListener
  implements AdapterView.OnItemClickListener
{
  final DoctorListChooiceBaseActivity activity;
  private final ResultCallback resultCallback;

  CatItemSelectListener(DoctorListChooiceBaseActivity paramDoctorListChooiceBaseActivity, ResultCallback paramResultCallback)
  {
    this.activity = paramDoctorListChooiceBaseActivity;
    this.resultCallback = paramResultCallback;
  }

  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // The click position indexes catItems directly, so the popup must list catItems in the same
    // order. Position 0 is the added "全部" entry, whose number is empty.
    CatItem localCatItem = this.activity.catItems.get(paramInt);
    this.activity.keShiName = localCatItem.getTrue_cat_no();
    this.activity.sortName = localCatItem.getCat_name();
    this.resultCallback.onResult(this.activity.keShiName, this.activity.sortName);
    this.activity.keShiPopup.dismiss();
  }
}
