package com.belrelia.sdk.ui.content.tickets.details;

import internal.DefaultConstructorMarker;

import com.belrelia.sdk.core.models.AXSOrder;
import com.belrelia.sdk.ui.base.template.BaseViewModel;
import com.belrelia.sdk.ui.content.tickets.Tickets;

import lang.Unit;

import functions.FloatCallback;

public final class OrderDetailsViewModel extends BaseViewModel {
    private final AXSOrder order;
    private final FloatCallback<Tickets.Notification, Unit> onNotificationAction;

    // Bit 2 of i leaves the notification action unset.
    public OrderDetailsViewModel(AXSOrder order, FloatCallback onNotificationAction, int i, DefaultConstructorMarker marker) {
        this(order, (i & 2) != 0 ? null : onNotificationAction);
    }

    public OrderDetailsViewModel(AXSOrder order, FloatCallback<? super Tickets.Notification, Unit> onNotificationAction) {
        this.order = order;
        // The cast only narrows the wildcard. The stored callback is exposed with
        // Tickets.Notification as its argument type.
        this.onNotificationAction = (FloatCallback<Tickets.Notification, Unit>) onNotificationAction;
    }

    /**
     * Returns null when the model was built with bit 2 set, so callers must check before invoking.
     */
    public final FloatCallback<Tickets.Notification, Unit> getOnNotificationAction() {
        return this.onNotificationAction;
    }

    public final AXSOrder getOrder() {
        return this.order;
    }
}
