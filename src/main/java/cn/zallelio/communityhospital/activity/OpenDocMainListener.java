/*
 * Click listener that opens DocMainActivity for the current doctor. It passes the activity's
 * unitId, doctorId and depId as the unit_id, doctor_id and dep_id extras.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;

final class OpenDocMainListener implements View.OnClickListener
{
   final RechargeMyselfDocAcyivity activity;

   OpenDocMainListener(RechargeMyselfDocAcyivity rechargemyselfdocactivity)
   {
      activity = rechargemyselfdocactivity;
   }

   public final void onClick(View view)
   {
	   Intent i = new Intent(activity.self, DocMainActivity.class);
	    i.putExtra("unit_id", activity.unitId);
	    i.putExtra("doctor_id", activity.doctorId);
	    i.putExtra("dep_id", activity.depId);
	    activity.startActivity(i);
      
   }
}
