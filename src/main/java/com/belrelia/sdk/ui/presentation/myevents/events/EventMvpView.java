package com.belrelia.sdk.ui.presentation.myevents.events;

/** What an event presenter shows: the event's date, time, title and place, and its tickets' state. */
public interface EventMvpView {
    String getString(int resId, int value);

    String getString(int resId);

    void setDate(String month, String date, String day);

    void setDeliveryDelayed(boolean isDelivered);

    void setPendingEmail(String email);

    void setPendingVisible(boolean isShown);

    void setPlace(String place);

    void setSentEmail(String email);

    void setStatusText(String status);

    void setTicketsBackground(boolean isFilled);

    void setTicketsCount(String countText);

    void setTime(String time);

    void setTimeVisibility(boolean isShown);

    void setTitle(String title);
}
