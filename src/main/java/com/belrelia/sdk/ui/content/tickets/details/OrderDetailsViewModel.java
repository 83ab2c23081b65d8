/*
 * Holds one order for the details screen with an optional callback for notification actions,
 * exposing both through getters. Both constructors that take no callback leave the action null, so
 * users of getOnNotificationAction must handle null.
 */
package com.belrelia.sdk.ui.content.tickets.details;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.belrelia.sdk.core.models.AXSOrder;
import com.belrelia.sdk.ui.base.template.BaseViewModel;
import com.belrelia.sdk.ui.content.tickets.Tickets;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class OrderDetailsViewModel extends BaseViewModel {
    private final AXSOrder order;
    private final Function1<Tickets.Notification, Unit> onNotificationAction;

    public OrderDetailsViewModel(AXSOrder order) {
        // Passes mask 2, so the four-argument constructor picks null for the callback.
        this(order, null, 2, null);
    }

    // Bit 2 of i leaves the notification action unset.
    public OrderDetailsViewModel(AXSOrder order, Function1 onNotificationAction, int i, DefaultConstructorMarker marker) {
        this(order, (i & 2) != 0 ? null : onNotificationAction);
    }

    public OrderDetailsViewModel(AXSOrder order, Function1<? super Tickets.Notification, Unit> onNotificationAction) {
        this.order = order;
        // The unchecked cast narrows the wildcard type to the field's type. A callback typed for a
        // supertype of Notification still accepts every Notification it is given.
        this.onNotificationAction = (Function1<Tickets.Notification, Unit>) onNotificationAction;
    }

    public final Function1<Tickets.Notification, Unit> getOnNotificationAction() {
        return this.onNotificationAction;
    }

    public final AXSOrder getOrder() {
        return this.order;
    }
}
