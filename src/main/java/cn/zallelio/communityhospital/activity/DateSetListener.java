/*
 * Stores the date picked in a DatePickerDialog as the activity's birth string and shows it in
 * birthText.
 */
package cn.zallelio.communityhospital.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class DateSetListener implements DatePickerDialog.OnDateSetListener
{
   final RegistFinishActivity activity;

   DateSetListener(RegistFinishActivity registfinishactivity)
   {
      activity = registfinishactivity;
   }

   public final void onDateSet(DatePicker datepicker, int i, int j, int k)
   {
       // The picker's month is zero-based, so one is added, and month and day are zero-padded; for
       // example, month index 0 and day 5 give -01-05 after the year.
       activity.birth = (new StringBuilder(String.valueOf(String.valueOf(i)))).append("-").append(String.format("%02d", new Object[] {
  				Integer.valueOf(j + 1)
  			})).append("-").append(String.format("%02d", new Object[] {
  				Integer.valueOf(k)
  			})).toString();
		activity.birthText.setText(activity.birth);
      
   }
}
