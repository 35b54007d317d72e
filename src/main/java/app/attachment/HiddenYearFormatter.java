/*
 * Formats number picker values as plain digits, except one chosen value, which appears as a row of
 * dashes.
 */
package app.attachment;

import android.widget.NumberPicker;

public final class HiddenYearFormatter implements NumberPicker.Formatter {
    public final int hiddenValue;

    public HiddenYearFormatter(int hiddenValue) {
        this.hiddenValue = hiddenValue;
    }

    @Override
    public final String format(int value) {
        return value == this.hiddenValue ? "- - -" : String.valueOf(value);
    }
}
