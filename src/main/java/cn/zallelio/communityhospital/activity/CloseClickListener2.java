/*
 * Click listener whose only action is to finish the SaixuanActivity it was built with, closing
 * that screen.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class CloseClickListener2 implements View.OnClickListener
{
   final SaixuanActivity activity;

   CloseClickListener2(SaixuanActivity saixuanactivity2)
   {
      activity = saixuanactivity2;
   }

   public final void onClick(View view)
   {
       activity.finish();
      
   }
}
