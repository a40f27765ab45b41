/*
 * Dismisses the activity's sortPopup and opens ShareWXActivity with the content of the doctor
 * notice at offset in doctors, sending no type extra.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;

final class ShareWXClickListener
  implements View.OnClickListener
{
  final DoctorSayListActivity activity;
  
  ShareWXClickListener(DoctorSayListActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onClick(View v)
  {
    this.activity.sortPopup.dismiss();
    Intent localIntent = new Intent(this.activity.selfRef, ShareWXActivity.class);
    localIntent.putExtra("content", this.activity.doctors.get(this.activity.offset).getContent());
    this.activity.startActivity(localIntent);
  }
}
