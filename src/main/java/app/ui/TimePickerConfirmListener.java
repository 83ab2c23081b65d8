package app.ui;

import android.view.View;

import com.google.android.material.timepicker.MaterialTimePicker;

import app.layout.DialogRequest;
import app.util.JGOTime;

/**
 * Completes a time request with the hour and minute set on the picker.
 */
public final class TimePickerConfirmListener implements View.OnClickListener {
    public final DialogRequest.TimePickerRequest $dialog;
    public final MaterialTimePicker picker;

    public TimePickerConfirmListener(DialogRequest.TimePickerRequest dialog, MaterialTimePicker picker) {
        this.$dialog = dialog;
        this.picker = picker;
    }

    @Override
    public final void onClick(View view) {
        this.$dialog.complete(new JGOTime(picker.getHour(), picker.getMinute(), 0, 0));
    }
}
