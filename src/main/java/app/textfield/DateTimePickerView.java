/*
 * A combined date and time picker that inflates its layout the first time it is attached. A tab
 * bar shows either the DatePicker or the TimePicker. Both pickers start at initialDate, and the
 * date range is limited by minDate and maxDate. DateChangeListener and TimeChangeListener write
 * each change into selectedDate and selectedTime, and getSelectedDateTime combines the two. Before
 * the view is attached, or before the user changes anything, the selection is just the initial
 * value.
 */
package app.textfield;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TimePicker;

import com.google.android.material.tabs.TabLayout;
import com.calreren.sdk.R;

import app.interop.InteropUtilsKt;
import app.util.JGODate;
import app.util.JGODateTime;
import app.util.JGOTime;
import java.time.ZoneId;
import kotlin.jvm.internal.Intrinsics;

/**
 * A date time picker is a two-in-one combined date and time picker. It looks like a single picker
 * but changes between a date and time picker when the user taps a toggle.
 */
@SuppressLint({"ViewConstructor"})
public final class DateTimePickerView extends RelativeLayout {
    // Overwritten by DateChangeListener and TimeChangeListener; both start as the two halves of
    // initialDate.
    public JGODate selectedDate;
    public JGOTime selectedTime;
    public final JGODateTime initialDate;
    // Both bounds are applied only to the DatePicker, converted to epoch milliseconds in the
    // system default zone.
    public final JGODateTime minDate;
    public final JGODateTime maxDate;

    // Builds a new value on each call from the current selection; nothing is cached.
    public final JGODateTime getSelectedDateTime() {
        return new JGODateTime(this.selectedDate, this.selectedTime);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The layout is inflated and wired on the first attach, so the pickers exist only once the
        // view is attached.
        if (findViewById(R.id.jgo_date_picker) != null) {
            return;
        }
        // attachToRoot true adds the inflated views directly as children of this layout, which the
        // check above relies on when the view is attached again.
        LayoutInflater.from(getContext()).inflate(R.layout.jgo_datetime_picker_layout, this, true);
        View dateView = findViewById(R.id.jgo_date_picker);

        Intrinsics.checkNotNullExpressionValue(dateView, "findViewById(R.id.jgo_date_picker)");
        final DatePicker datePicker = (DatePicker) dateView;

        View view = findViewById(R.id.jgo_time_picker);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.jgo_time_picker)");
        final TimePicker timePicker = (TimePicker) view;

        // 12-hour display. The time picker starts hidden, so the date picker shows first to match
        // the first tab.
        timePicker.setIs24HourView(Boolean.valueOf(false));
        timePicker.setVisibility(View.GONE);

        // The limits are instants in the device's current time zone, so the allowed day range
        // depends on that zone.
        datePicker.setMinDate(InteropUtilsKt.dateTimeToEpochMillis(this.minDate, ZoneId.systemDefault()).millis);
        datePicker.setMaxDate(InteropUtilsKt.dateTimeToEpochMillis(this.maxDate, ZoneId.systemDefault()).millis);

        // Tab position 0 is the date tab and position 1 is the time tab, in the order they are
        // added below.
        TabLayout tabLayout = (TabLayout) findViewById(R.id.jgo_datetime_picker_layout_switches);

        TabLayout.Tab dateTab = tabLayout.newTab();
        dateTab.setText("Set date");
        tabLayout.addTab(dateTab);

        TabLayout.Tab timeTab = tabLayout.newTab();
        timeTab.setText("Set time");
        tabLayout.addTab(timeTab);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Intrinsics.checkNotNullParameter(tab, "tab");
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Intrinsics.checkNotNullParameter(tab, "tab");
                // Shows exactly one picker at a time, with the date picker for the first tab and
                // the time picker for any other.
                if (tab.getPosition() == 0) {
                    timePicker.setVisibility(View.GONE);
                    datePicker.setVisibility(View.VISIBLE);
                } else {
                    timePicker.setVisibility(View.VISIBLE);
                    datePicker.setVisibility(View.GONE);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Intrinsics.checkNotNullParameter(tab, "tab");
            }
        });
        JGODate initial = this.initialDate.date;
        // DatePicker months are zero-based
        datePicker.init(initial.year, initial.month - 1, initial.day, new DateChangeListener(this));

        // The listener is attached before the initial hour and minute are set.
        timePicker.setOnTimeChangedListener(new TimeChangeListener(this));
        // setHour and setMinute exist from API 23, so older versions fall back to setCurrentHour
        // and setCurrentMinute.
        if (Build.VERSION.SDK_INT >= 23) {
            timePicker.setHour(this.initialDate.time.hour);
            timePicker.setMinute(this.initialDate.time.minute);
        } else {
            timePicker.setCurrentHour(this.initialDate.time.hour);
            timePicker.setCurrentMinute(this.initialDate.time.minute);
        }
    }

    // start and end become the date bounds, and the selection begins at initialDate.
    public DateTimePickerView(Context context, JGODateTime initialDate, JGODateTime start, JGODateTime end) {
        super(context, null, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(initialDate, "initialDate");
        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(end, "end");

        this.initialDate = initialDate;
        this.minDate = start;
        this.maxDate = end;
        this.selectedDate = this.initialDate.date;
        this.selectedTime = this.initialDate.time;
    }
}
