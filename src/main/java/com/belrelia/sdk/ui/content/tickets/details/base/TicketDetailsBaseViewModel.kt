/*
 * Backs an order's ticket-details screen: it holds the current order and answers sell, transfer,
 * livestream, help and refund questions from it. Construction starts loading the ticket-back text
 * into ticketBack. That text comes from the order's embedded event, or from the events repository
 * when the event is a stub or has none. requestRefund swaps in the repository's updated order, so
 * later checks such as isRefundActivated read the refreshed order.
 */
package com.belrelia.sdk.ui.content.tickets.details.base

import android.net.Uri

import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.api.content.events.EventsRepository
import com.belrelia.sdk.core.api.user.tickets.TicketsRepository
import com.belrelia.sdk.core.managers.locale.LocalesRepository
import com.belrelia.sdk.core.managers.locale.LocalesRepository.RegionData.UK
import com.belrelia.sdk.core.managers.locale.LocalesRepository.RegionData.US
import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.core.models.AXSTicket
import com.belrelia.sdk.core.models.AXSTime
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.AppLiveData
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.ui.content.tickets.Tickets

abstract class TicketDetailsBaseViewModel(
        var order: AXSOrder,
        val onNotificationAction: ((Tickets.Notification) -> Unit)? = null,
        val ticketsRepository: TicketsRepository,
        private val eventsRepository: EventsRepository,
        private val config: AXSSDK.Config
) : BaseViewModel() {

    companion object {
        /**
         * A refund counts as activated only in these two statuses; a missing refund gives false.
         */
        private val REFUND_ACTIVATED_STATUSES = listOf(AXSOrder.Refund.Status.Pending, AXSOrder.Refund.Status.Error)
        private val BANK_ACCOUNT_REQUIRED_REGIONS = listOf(LocalesRepository.RegionData.US, LocalesRepository.RegionData.UK)
    }

    var isFlipped: Boolean = false

    val refundProgress = LoadableLiveData<Unit?>(null)
    val refundSucceeded = AppLiveData(false)
    val ticketBack = LoadableLiveData<String?>(null)

    init {
        // Constructor properties are already set here, so the load reads the order passed in.
        loadTicketBackDetails()
    }

    // Earliest dated start among the available tickets, provided at least one of them passes the filter
    private fun getFutureDateForTicket(
            ticket: AXSTicket?,
            filter: (AXSTicket) -> Boolean,
            dateOf: (AXSTicket) -> AXSTime
    ): AXSTime? {

        // A given ticket is the only candidate; otherwise every ticket in the order is, and
        // unavailable ones are dropped.
        val tickets = (ticket?.let { listOf(ticket) } ?: order.tickets)
                .filter { it.status.isAvailable }

        // The filter only gates the result, and dates come from all available tickets. If A cannot
        // sell but has an earlier listing start than sellable B, A's time is returned.
        if (!tickets.any(filter)) return null

        return tickets
                .map(dateOf).filter { it.date != null }
                .sortedBy { it.date }
                .firstOrNull()
    }

    private fun loadTicketBackDetails() = ticketBack.load(scope) {

        // A stub event, or a null ticketBack, falls through to a repository fetch.
        val orderDetailsBackInfo = (order.event.takeUnless { it.isStub })?.ticketBack
        if (orderDetailsBackInfo != null)
            orderDetailsBackInfo

        else {
            // A fetch with null data yields null text.
            val event = eventsRepository.getEventById(order.event.id).data
            event?.ticketBack?.text
        }
    }

    fun getBankAccountRequired(): Boolean =
            BANK_ACCOUNT_REQUIRED_REGIONS.contains(order.region)

    fun getFutureSellDate(ticket: AXSTicket? = null) = getFutureDateForTicket(ticket, { it.canSell }) { it.listingStartDate }

    fun getFutureTransferDate(ticket: AXSTicket? = null) = getFutureDateForTicket(ticket, { it.canTransfer }) { it.transferStartDate }

    fun getHelpUrl(): String {
        // Every region other than UK uses the US help URL.
        val regionData = if (order.region == UK) UK else US
        return regionData.helpUrl
    }

    fun getLivestreamStartDate(): AXSTime {
        val event = order.event
        // Doors-open time wins only when it carries a date.
        val doorsOpenedTimeUTC = event.doorsOpenedTimeUTC.takeIf { it.date != null }
        return doorsOpenedTimeUTC ?: event.startDateUTC
    }

    fun getLivestreamUrl() = order.event.livestreamUrl

    fun getRegionId(): String = order.region.regionId

    fun requestRefund() = refundProgress.load(scope) {
        // Null data leaves the order unchanged and refundSucceeded false.
        ticketsRepository.requestRefund(order).data?.let { order ->
            refundSucceeded.postValue(true)
            // The qualifier is needed because the lambda parameter shadows the property.
            this@TicketDetailsBaseViewModel.order = order
        }
    }

    fun prepareLivestreamUrl(url: String): Uri =
            ticketsRepository.prepareLivestreamUri(url, order)

    fun isLivestreamEnabled() = order.event.livestreamEnabled

    fun isLivestreamStarted() = getLivestreamStartDate() < AXSTime.now

    fun isRefundActivated() = order.refund?.status in REFUND_ACTIVATED_STATUSES

    /**
     * UK orders report no refund deadline.
     */
    fun isRefundDeadlineSupported() = order.region != UK

    fun isTicketFAQEnabled() = config.isTicketFAQEnabled

}
