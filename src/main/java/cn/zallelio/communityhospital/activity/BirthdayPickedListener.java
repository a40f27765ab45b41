package cn.zallelio.communityhospital.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Keeps the picked date as yyyy-MM-dd, the form onClick parses to open the picker again.
 */
final class BirthdayPickedListener implements DatePickerDialog.OnDateSetListener {
	final MemEditActivity activity;

	BirthdayPickedListener(MemEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDateSet(DatePicker view, int year, int month, int day) {
		activity.birthday = String.format("%d-%02d-%02d", year, month + 1, day);
		activity.birthdayText.setText(activity.birthday);
	}
}
