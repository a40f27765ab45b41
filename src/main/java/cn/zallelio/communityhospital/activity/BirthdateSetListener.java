/*
 * Turns the date picked in a DatePickerDialog into a year-month-day string, stores it in
 * MyEditActivity.birthday and shows it in certNumText.
 */
package cn.zallelio.communityhospital.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class BirthdateSetListener
  implements DatePickerDialog.OnDateSetListener
{
  BirthdateSetListener(MyEditActivity ea)
  {
    this.activity = ea;
  }

  @Override
  public final void onDateSet(DatePicker paramDatePicker, int paramInt1, int paramInt2, int paramInt3)
  {
    // DatePicker months run from 0 to 11, so one is added. Month and day are zero-padded, so year
    // 1990, month 2, day 5 gives "1990-03-05".
    activity.birthday = (new StringBuilder()).append(String.valueOf(paramInt1)).append("-").append(String.format("%02d", Integer.valueOf(paramInt2 + 1))).append("-").append(String.format("%02d", Integer.valueOf(paramInt3))).toString();
    activity.certNumText.setText(activity.birthday);
  }

  final MyEditActivity activity;
}
