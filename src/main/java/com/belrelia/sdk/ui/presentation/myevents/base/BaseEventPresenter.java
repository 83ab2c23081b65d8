/*
 * Base presenter that turns an EventContainer into display values for an EventMvpView: title,
 * place, a delivery-delayed flag, date parts and a time string. onAttachView must run before init,
 * because init stores the event and region and then pushes every value to the stored view at once.
 * Date parts come from the overridable getDateCalendar using US month and weekday names. Whether a
 * time is shown depends on the event being date-only, on a door time, and on regionId matching the
 * UK region.
 */
package com.belrelia.sdk.ui.presentation.myevents.base;

import android.text.TextUtils;

import com.belrelia.sdk.core.managers.locale.LocalesRepository;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.presentation.Presenter;
import com.belrelia.sdk.ui.presentation.myevents.events.EventContainer;
import com.belrelia.sdk.ui.presentation.myevents.events.EventMvpView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public abstract class BaseEventPresenter implements Presenter<EventMvpView> {

    private EventMvpView view;
    private EventContainer event;
    private String regionId;

    @Override
    public void detachView() {
        // Nothing to do
    }

    /**
     * Overridable hook; setupDate overwrites the instant, so only the calendar's zone and type
     * matter.
     */
    public Calendar getDateCalendar() {
        return Calendar.getInstance();
    }

    public Date getEventDate() {
        return event.getEventDate();
    }

    public String getImageUrl() {
        return event.getImageUrl();
    }

    /**
     * Cases: a null date gives the TBD label; a date-only event outside the UK gives ""; a UK
     * date-only event with no door time gives ""; any other event gives the US-formatted time plus
     * the timezone, e.g. 19:30 with "EST" becomes "7:30 PM EST".
     */
    public String getTimeString() {
        Date eventDate = getEventDate();

        if(eventDate == null){
            return view.getString(R.string.axs_label_date_tbd);
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("h:mm a", Locale.US);
        String timeZone = event.getTimezone();

        // In the UK region, a date-only event still shows a time when a door time exists.
        if(event.isDateOnly() && !LocalesRepository.RegionData.UK.getRegionId().equals(regionId)) {
            return "";
        }

        if(LocalesRepository.RegionData.UK.getRegionId().equals(regionId)){
            if(event.getDoorTime() == null && event.isDateOnly()){
                return "";
            }
        }

        return simpleDateFormat.format(eventDate) + " " + timeZone;
    }

    public EventMvpView getView() {
        return view;
    }

    /**
     * Example: place "Arena", city "Leeds", state null with showCityState gives "Arena, Leeds".
     */
    public void init(String regionId, EventContainer event, boolean showCityState) {
        this.event = event;
        this.regionId = regionId;
        view.setTitle(event.getTitle());

        String place = event.getPlace();

        if (showCityState) {
            if (event.getCity() != null) {
                place += String.format(", %s", event.getCity());
            }

            if (event.getState() != null) {
                place += String.format(", %s", event.getState());
            }
        }

        view.setPlace(place);
        view.setDeliveryDelayed(event.hasDeliveryDelayedTickets());
        // These run last because they read the event and regionId fields assigned at the top of
        // init.
        setupDate();
        setupTime();
    }

    @Override
    public void onAttachView(EventMvpView view) {
        this.view = view;
    }

    private void setupDate() {
        Date eventDate = getEventDate();

        if (eventDate == null) {
            // A missing date puts the TBD label in the middle slot, with month and day left blank.
            view.setDate("", view.getString(R.string.axs_label_date_tbd), "");
        } else {
            Calendar calendar = getDateCalendar();
            calendar.setTime(eventDate);
            // A Tuesday, 5 March, yields "Mar", "5", "Tue".
            String month = calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.US);
            String date = String.valueOf(calendar.get(Calendar.DATE));
            String day = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.US);

            view.setDate(month, date, day);
        }
    }

    private void setupTime() {
        String eventTime = getTimeString();

        // An empty time string hides the time view rather than showing a blank line.
        if (TextUtils.isEmpty(eventTime)) {
            view.setTimeVisibility(false);
        } else {
            view.setTime(eventTime);
            view.setTimeVisibility(true);
        }
    }
}
