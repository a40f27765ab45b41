/*
 * Dismisses sortPopup and opens ShareWXActivity for the notice at the activity's offset, adding
 * the extra type set to "1" beside the content; ShareWXClickListener sends no type.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;

final class ShareWXTypeClickListener
  implements View.OnClickListener
{
  final DoctorSayListActivity activity;
  
  ShareWXTypeClickListener(DoctorSayListActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onClick(View v)
  {
    this.activity.sortPopup.dismiss();
    Intent localIntent = new Intent(this.activity.selfRef, ShareWXActivity.class);
    localIntent.putExtra("type", "1");
    localIntent.putExtra("content", this.activity.doctors.get(this.activity.offset).getContent());
    this.activity.startActivity(localIntent);
  }
}
