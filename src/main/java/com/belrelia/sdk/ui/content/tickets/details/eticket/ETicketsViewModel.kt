package com.belrelia.sdk.ui.content.tickets.details.eticket

import android.graphics.Bitmap
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.api.barcode.BarcodeRepository
import com.belrelia.sdk.core.api.content.events.EventsRepository
import com.belrelia.sdk.core.api.user.UserRepository
import com.belrelia.sdk.core.api.user.tickets.TicketsRepository
import com.belrelia.sdk.core.models.AXSMethodOfDelivery
import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.core.models.AXSTicket
import com.belrelia.sdk.core.models.AXSTime
import com.belrelia.sdk.core.models.UserPreference
import com.belrelia.sdk.core.utils.covid.CovidUIManager
import com.belrelia.sdk.ui.base.utils.AppLiveData
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.ui.content.tickets.Tickets
import com.belrelia.sdk.ui.content.tickets.details.base.TicketDetailsBaseViewModel
import com.belrelia.sdk.ui.content.tickets.details.base.TicketDetailsHelper

/** An e-ticket order: its barcodes, the state of each ticket and what can be done with them. */
class ETicketsViewModel(
    order: AXSOrder,
    onNotificationAction: ((Tickets.Notification) -> Unit)? = null,
    private val userRepository: UserRepository = AXSSDK.user,
    ticketsRepository: TicketsRepository = AXSSDK.user.tickets,
    eventsRepository: EventsRepository = AXSSDK.events,
    private val barcodeRepository: BarcodeRepository = AXSSDK.barcode,
    val covidManager: CovidUIManager = AXSSDK.covid,
    config: AXSSDK.Config = AXSSDK.config
) : TicketDetailsBaseViewModel(order, onNotificationAction, ticketsRepository, eventsRepository, config) {

    /** What a ticket's barcode row shows. */
    enum class State { Available, Unknown, DeliveryDelayed, Cancelled, Shared, DifferentMOD, RefundActivated, Unavailable }

    data class TicketInfo(val ticket: AXSTicket, val state: State)

    data class ScreenState(
        val sellStartDate: AXSTime?,
        val shareBtnState: ButtonState,
        val sellBtnState: ButtonState,
        val revokeBtnState: ButtonState,
        val deliveryDelayed: Boolean,
        val donateAvailable: Boolean,
        val refundDeadlineSupported: Boolean,
        val refundAvailable: Boolean,
        val ticketFAQAvailable: Boolean,
        val indicatorVisible: Boolean,
        val lastUpdatedIn: Long?
    ) {
        enum class ButtonState { Enabled, Disabled, Hidden }
    }

    /** Barcodes stay hidden until a pending health notice is accepted. */
    var barcodeEnabled = true
    var selectedTicket: AXSTicket? = null
    var upcomingMode = false
        set(value) {
            field = value
            publishState()
        }

    val revokeLoader = LoadableLiveData<Boolean?>(null)
    val screenState = AppLiveData<ScreenState?>(null)
    private var controls = TicketDetailsHelper.ControlsState()

    /** The tickets shown: every ticket of the order but the ones sold on. */
    val tickets: List<AXSTicket> get() = order.tickets.filter { it.status != AXSTicket.Status.Listed }
    val ticketsCount: Int get() = tickets.size
    val hasAvailableTickets: Boolean get() = tickets.any { it.status.isAvailable }
    val canShare: Boolean get() = AXSSDK.config.methodOfDeliverySupport.contains(AXSMethodOfDelivery.ETicket) && tickets.any { it.canForward && it.status.isAvailable }
    val shareCount: Int get() = order.tickets.count { it.status.isShared }
    val userProfile: UserPreference? get() = userRepository.profile
    @get:JvmName("isBankAccountRequired")
    val bankAccountRequired: Boolean get() = getBankAccountRequired()

    fun shouldShowCovidNotice(): Boolean = covidManager.shouldShowCovidAgreement(order)

    fun getTicketInfo(ticket: AXSTicket): TicketInfo = TicketInfo(ticket, when {
        order.refund?.status == AXSOrder.Refund.Status.Refunded -> State.Cancelled
        isRefundActivated() -> State.RefundActivated
        ticket.status.isShared || ticket.status == AXSTicket.Status.Forwarded -> State.Shared
        ticket.isDeliveryDelayed -> State.DeliveryDelayed
        !ticket.isETicket -> State.DifferentMOD
        ticket.status.isAvailable -> if (ticket.barcode != null) State.Available else State.Unavailable
        ticket.status == AXSTicket.Status.Unknown -> State.Unknown
        else -> State.Unavailable
    })

    /** The QR of an available ticket, or null while barcodes are off or none can be made. */
    fun getTicketBarcode(ticket: AXSTicket): Bitmap? =
        if (barcodeEnabled) barcodeRepository.generateETicketQR(ticket, order).data else null

    fun setControlsState(state: TicketDetailsHelper.ControlsState) {
        controls = state
        publishState()
    }

    fun revoke(ticket: AXSTicket) = revokeLoader.load(scope) {
        val revoked = ticketsRepository.revokeETicket(ticket, order).executeAsync().data != null
        if (revoked) ticketsRepository.updateOrderHistory().executeAsync().data?.orders?.firstOrNull { it.id == order.id }?.let { order = it }
        revoked
    }

    private fun publishState() {
        val sellDate = getFutureSellDate()
        val anyAvailable = hasAvailableTickets
        val state = { shown: Boolean, enabled: Boolean ->
            when {
                !shown -> ScreenState.ButtonState.Hidden
                enabled -> ScreenState.ButtonState.Enabled
                else -> ScreenState.ButtonState.Disabled
            }
        }
        screenState.postValue(ScreenState(
            sellStartDate = sellDate,
            shareBtnState = state(canShare, anyAvailable),
            sellBtnState = state(tickets.any { it.canSell }, anyAvailable && sellDate == null),
            revokeBtnState = state(tickets.any { it.status == AXSTicket.Status.Shared }, true),
            deliveryDelayed = tickets.any { it.isDeliveryDelayed },
            donateAvailable = controls.donateAvailable,
            refundDeadlineSupported = controls.refundDeadlineSupported,
            refundAvailable = controls.refundAvailable,
            ticketFAQAvailable = controls.ticketFAQAvailable,
            indicatorVisible = ticketsCount > 1,
            lastUpdatedIn = ticketsRepository.getCachedOrderHistory().data?.updated?.let { (System.currentTimeMillis() - it) / 60000 }
        ))
    }
}
