/*
 * Opens a date picker that starts on the date in a text field and stops at the end of a maximum
 * year, which is the current year, or the next year when includeNextYear is set. The text is
 * parsed with the full date format first and falls back to the short format, whose result is moved
 * into the maximum year. DatePickerDateSetListener shares the same Calendar and writes the chosen
 * date back. In next-year mode the year wheel shows the maximum year through HiddenYearFormatter.
 */
package app.attachment;

import android.app.DatePickerDialog;
import android.content.res.Resources;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;

import java.util.Calendar;

public final class DatePickerOnClickListener implements View.OnClickListener {
    public final boolean includeNextYear;
    public final EditText textField;

    public DatePickerOnClickListener(EditText editText, boolean includeNextYear) {
        this.includeNextYear = includeNextYear;
        this.textField = editText;
    }

    @Override
    public final void onClick(View view) {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(1);
        int yearOffset = this.includeNextYear ? 1 : 0;
        // Example: if the current year is N, maxYear is N + 1 when includeNextYear is set and N
        // otherwise.
        final int maxYear = currentYear + yearOffset;
        // With empty text the calendar keeps the current date and time as the starting selection.
        if (this.textField.getText().length() > 0) {
            try {
                calendar.setTime(ViewUtils.dateFormat.parseDateTime(this.textField.getText().toString()).toDate());
            } catch (Exception unused) {
                // Text without a year: parse the short form and use the last selectable year.
                String text = this.textField.getText().toString();
                // If the short form also fails to parse, that exception leaves onClick and no
                // dialog opens.
                calendar.setTime(ViewUtils.shortDateFormat.parseDateTime(text).toDate());
                calendar.set(1, maxYear);
            }
        }
        final Calendar calendar2 = calendar;
        DatePickerDialog datePickerDialog = new DatePickerDialog(this.textField.getContext(), new DatePickerDateSetListener(calendar2, this.includeNextYear, maxYear, this.textField), calendar.get(1), calendar.get(2), calendar.get(5));
        DatePicker datePicker = datePickerDialog.getDatePicker();
        Calendar instance = Calendar.getInstance();
        instance.set(1, maxYear);
        // Month 11 with day 31 sets the upper limit to December 31 of maxYear.
        instance.set(2, 11);
        instance.set(5, 31);
        datePicker.setMaxDate(instance.getTime().getTime());
        datePickerDialog.show();
        // The year wheel is looked up by its platform resource id, and the dialog's layout may not
        // contain one, hence the null check.
        NumberPicker numberPicker = (NumberPicker) datePickerDialog.findViewById(Resources.getSystem().getIdentifier("android:id/year", null, null));
        if (numberPicker != null) {
            // With wrapping off, scrolling past the first or last year does not cycle to the other
            // end.
            numberPicker.setWrapSelectorWheel(false);
            if (this.includeNextYear) {
                // Only in this mode is maxYear shown as dashes instead of its number.
                numberPicker.setFormatter(new HiddenYearFormatter(maxYear));
            }
        }
    }
}
