/*
 * Stores each hour and minute the owning DateTimePickerView's TimePicker reports into its
 * selectedTime, with the last two JGOTime arguments set to 0, so getSelectedDateTime returns the
 * new time.
 */
package app.textfield;

import android.widget.TimePicker;

import app.util.JGOTime;
import kotlin.jvm.internal.Intrinsics;

public final class TimeChangeListener implements TimePicker.OnTimeChangedListener {
    public final DateTimePickerView owner;

    @Override
    public final void onTimeChanged(TimePicker timePicker, int hourOfDay, int minute) {
        DateTimePickerView owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.selectedTime = new JGOTime(hourOfDay, minute, 0, 0);
    }

    public TimeChangeListener(DateTimePickerView owner) {
        this.owner = owner;
    }
}
