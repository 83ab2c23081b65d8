package app.report;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import app.interop.InteropUtilsKt;
import app.layout.DialogRequest;
import app.util.DateTimeUtilsKt;
import app.util.Timestamp;

/**
 * Completes a date request with the picked day. The picker hands back the day's start in UTC, so
 * the date is read in UTC too.
 */
public final class DatePickerConfirmListener implements MaterialPickerOnPositiveButtonClickListener<Long> {
    public final DialogRequest.DatePickerRequest $dialog;

    public DatePickerConfirmListener(DialogRequest.DatePickerRequest dialog) {
        this.$dialog = dialog;
    }

    @Override
    public final void onPositiveButtonClick(Long selection) {
        this.$dialog.complete(InteropUtilsKt.epochMillisToDateTime(new Timestamp(selection), DateTimeUtilsKt.getUTC()).date);
    }
}
