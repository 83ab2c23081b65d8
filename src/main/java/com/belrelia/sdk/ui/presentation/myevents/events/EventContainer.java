package com.belrelia.sdk.ui.presentation.myevents.events;

import java.util.Date;

/** An event as the event views present it. */
public interface EventContainer {
    Date getEventDate();

    Date getDoorTime();

    String getImageUrl();

    String getTimezone();

    boolean isDateOnly();

    String getTitle();

    String getPlace();

    String getCity();

    String getState();

    boolean hasDeliveryDelayedTickets();
}
