package com.belrelia.sdk.ui.content.tickets.details.mobileid

import android.graphics.Bitmap
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.api.content.events.EventsRepository
import com.belrelia.sdk.core.api.user.UserRepository
import com.belrelia.sdk.core.api.user.tickets.TicketsRepository
import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.core.models.AXSTicket
import com.belrelia.sdk.core.models.UserPreference
import com.belrelia.sdk.ui.content.tickets.Tickets
import com.belrelia.sdk.ui.content.tickets.details.base.TicketDetailsBaseViewModel

/** A marketplace order shown as the member's mobile ID: its usable tickets and what can be done with them. */
class MobileIdViewModel(
    order: AXSOrder,
    onNotificationAction: ((Tickets.Notification) -> Unit)? = null,
    private val userRepository: UserRepository = AXSSDK.user,
    ticketsRepository: TicketsRepository = AXSSDK.user.tickets,
    eventsRepository: EventsRepository = AXSSDK.events,
    config: AXSSDK.Config = AXSSDK.config
) : TicketDetailsBaseViewModel(order, onNotificationAction, ticketsRepository, eventsRepository, config) {

    val availableTickets: List<AXSTicket> get() = order.tickets.filter { it.status.isAvailable }

    val canTransfer: Boolean get() = availableTickets.any { it.canTransfer }

    /** Tickets of the order already sent to someone else. */
    val transferCount: Int get() = order.tickets.count { it.status == AXSTicket.Status.Forwarded }

    val userProfile: UserPreference? get() = userRepository.profile

    val userImage: Bitmap? get() = userRepository.profileImage
}
