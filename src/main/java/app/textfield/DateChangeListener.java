/*
 * Stores each date the owning DateTimePickerView's DatePicker reports into its selectedDate,
 * turning the picker's zero-based month into a one-based one, for example 0 to 1, so
 * getSelectedDateTime returns it.
 */
package app.textfield;

import android.widget.DatePicker;

import app.util.JGODate;
import kotlin.jvm.internal.Intrinsics;

public final class DateChangeListener implements DatePicker.OnDateChangedListener {
    public final DateTimePickerView owner;

    @Override
    public final void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        // Runs on every date change, with no check against the picker's minimum and maximum.
        DateTimePickerView owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // DatePicker months are zero-based
        owner.selectedDate = new JGODate(year, monthOfYear + 1, dayOfMonth);
    }

    public DateChangeListener(DateTimePickerView owner) {
        this.owner = owner;
    }
}
