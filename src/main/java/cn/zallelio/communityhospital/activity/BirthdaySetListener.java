/*
 * Date-set callback of the birthday picker in MemAddActivity; it writes the activity's birthday
 * field and its label.
 */
package cn.zallelio.communityhospital.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Keeps the picked date as yyyy-MM-dd; the picker's month counts from 0.
 */
final class BirthdaySetListener implements DatePickerDialog.OnDateSetListener {
	final MemAddActivity activity;

	BirthdaySetListener(MemAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDateSet(DatePicker view, int year, int month, int day) {
		// Example: year 2001, month 2, day 5 gives 2001-03-05, with %02d padding month and day.
		activity.birthday = String.format("%d-%02d-%02d", year, month + 1, day);
		activity.birthdayView.setText(activity.birthday);
	}
}
