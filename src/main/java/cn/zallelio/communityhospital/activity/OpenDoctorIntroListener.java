/*
 * Click listener that opens DoctorjieshaoActivity for a result with request code 20. It passes the
 * loaded docDetail as the item extra and sets hideCollection to true.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;

final class OpenDoctorIntroListener implements View.OnClickListener
{
   final RechargeMyselfDocAcyivity activity;

   OpenDoctorIntroListener(RechargeMyselfDocAcyivity rechargemyselfdocactivity)
   {
      activity = rechargemyselfdocactivity;
   }

   public final void onClick(View view)
   {
      Intent intent = new Intent(activity.self, DoctorjieshaoActivity.class);
      intent.putExtra("item", activity.docDetail);
      intent.putExtra("hideCollection", true);
      activity.startActivityForResult(intent, 20);
      
   }
}
