/*
 * Handles a pick in the hospital popup. It closes and resets the popup, then stores the chosen
 * unit's id in selectedKeShi and its name in hospitalName before handing both to the result
 * callback.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.zallelio.communityhospital.data.HospitalItem;

final class HospitalSelectListener
  implements AdapterView.OnItemClickListener
{
  final DoctorListChooiceBaseActivity activity;
  private final ResultCallback resultCallback;

  HospitalSelectListener(DoctorListChooiceBaseActivity paramDoctorListChooiceBaseActivity, ResultCallback paramResultCallback)
  {
    this.activity = paramDoctorListChooiceBaseActivity;
    this.resultCallback = paramResultCallback;
  }

  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    this.activity.hospitalPopup.dismiss();
    this.activity.hospitalPopup.reset();
    HospitalItem localHospitalItem = this.activity.hospitalItems.get(paramInt);
    // RetryDepListCallback later sends selectedKeShi as unit_id, so this pick decides which unit's
    // departments a retry loads.
    this.activity.selectedKeShi = localHospitalItem.getUnit_id();
    this.activity.hospitalName = localHospitalItem.getUnit_name();
    this.resultCallback.onResult(this.activity.selectedKeShi, this.activity.hospitalName);
  }
}
