/*
 * Writes a date picked in a DatePickerDialog into a shared Calendar and shows it in a text field.
 * The year is left out only when short format is on and the picked year equals the target year.
 */
package app.attachment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import java.util.Calendar;

public final class DatePickerDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final Calendar calendar;
    public final EditText display;
    public final boolean useShortFormat;
    public final int targetYear;

    public DatePickerDateSetListener(Calendar calendar, boolean useShortFormat, int targetYear, EditText editText) {
        this.calendar = calendar;
        this.useShortFormat = useShortFormat;
        this.targetYear = targetYear;
        this.display = editText;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // This is the same Calendar instance the opening click listener built, so the listener
        // changes that caller's object directly.
        Calendar calendar = this.calendar;
        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH, and the month arrives
        // zero-based from the dialog.
        calendar.set(1, year);
        calendar.set(2, month);
        calendar.set(5, dayOfMonth);
        // A different year is always printed in full, even in short mode, so it can't be confused
        // with the target year.
        if (this.useShortFormat && year == this.targetYear) {
            this.display.setText(ViewUtils.shortDateFormat.print(calendar.getTime().getTime()));
            return;
        }
        this.display.setText(ViewUtils.dateFormat.print(calendar.getTime().getTime()));
    }
}
