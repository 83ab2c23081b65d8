package com.belrelia.sdk.ui.presentation.myevents.events;

import android.content.Context;
import android.util.AttributeSet;

import com.belrelia.sdk.core.AXSSDK;
import com.belrelia.sdk.core.models.flashseats.Event;
import com.belrelia.sdk.ui.presentation.myevents.base.BaseEventPresenter;
import com.belrelia.sdk.ui.presentation.myevents.base.BaseEventView;

import java.util.Date;

/** The event block of the marketplace screens: a marketplace event's date, time, name and venue, without tickets. */
@Deprecated
public class OfferEventView extends BaseEventView {
    private final BaseEventPresenter presenter = new BaseEventPresenter() {
    };

    public OfferEventView(Context context) {
        this(context, null);
    }

    public OfferEventView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public BaseEventPresenter getPresenter() {
        return presenter;
    }

    /** Shows [event], with its city and state after the venue. */
    public void setOrder(final Event event) {
        presenter.init(AXSSDK.getLocales().getRegionId(), new EventContainer() {
            public Date getEventDate() { return event.getLocalStartDateTime(); }
            public Date getDoorTime() { return null; }
            public String getImageUrl() { return null; }
            public String getTimezone() { return event.getTimeZoneAbbr(); }
            public boolean isDateOnly() { return event.isDateOnly(); }
            public String getTitle() { return event.getName(); }
            public String getPlace() { return event.getVenueName(); }
            public String getCity() { return event.getCity(); }
            public String getState() { return event.getState(); }
            public boolean hasDeliveryDelayedTickets() { return false; }
        }, true);
        hideImage();
    }
}
