/*
 * Closes the doctor detail screen with result code 20 and passes the doctor's current collect flag
 * back to the starting activity under the extra "shoucang".
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;

final class CollectResultListener
  implements View.OnClickListener
{
  final DoctorjieshaoActivity activity;
  
  CollectResultListener(DoctorjieshaoActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent();
    localIntent.putExtra("shoucang", this.activity.doctor.getCollect());
    this.activity.setResult(20, localIntent);
    this.activity.finish();
  }
}
