/*
 * Wraps the logged-in user's ticket and order operations as AXSCall values. Each call gets its
 * collaborators by invoking the provider lambdas. Most calls first read the user id from the
 * UserRepository profile and return an error request when there is none, then delegate to one of
 * the APIs. Results that change an order are written back into the CacheManager's order history
 * through updateCachedOrder and patchOrderHistory, which replace entries by order number.
 * getContiguousTickets is local logic that finds the run of consecutive seats in one section and
 * row around a chosen ticket.
 */
package com.belrelia.sdk.core.api.user.tickets

import android.net.Uri

import com.belrelia.sdk.core.api.toRequest
import com.belrelia.sdk.core.api.token.AXSAuthorizationApiError
import com.belrelia.sdk.core.api.user.UserRepository
import com.belrelia.sdk.core.api.with
import com.belrelia.sdk.core.cache.CacheManager
import com.belrelia.sdk.core.convert_tickets.models.checking.CheckConversionStatusResponse
import com.belrelia.sdk.core.convert_tickets.models.conversion.ConvertTicketsResponse
import com.belrelia.sdk.core.managers.locale.LocalesRepository
import com.belrelia.sdk.core.models.AXSOfferListing
import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.core.models.AXSOrderHistory
import com.belrelia.sdk.core.models.AXSTicket
import com.belrelia.sdk.core.models.AXSTransferRecipient
import com.belrelia.sdk.core.networking.AXSCall
import com.belrelia.sdk.core.networking.AXSRequest
import com.belrelia.sdk.core.notifications.InAppNotificationScheduler
import com.belrelia.sdk.core.utils.tryOrNull

import java.util.Date

/**
 * Each dependency is a lambda invoked on every use, so every call sees whatever instance the
 * provider returns at that moment rather than one captured at construction.
 */
class TicketsRepository constructor(
    internal val userRepositoryProvider: () -> UserRepository,
    internal val cacheManagerProvider: () -> CacheManager,
    internal val orderHistoryApiProvider: () -> OrderHistoryApi,
    internal val ticketsApiProvider: () -> TicketsApi,
    internal val listingApiProvider: () -> ListingApi,
    internal val conversionApiProvider: () -> TicketsConversionApi,
    internal val notificationManagerProvider: () -> InAppNotificationScheduler,
) {

    /**
     * Returns an [AXSCall] that fetches the order history of the logged in user.
     */
    fun getOrderHistory(): AXSCall<AXSOrderHistory, AXSAuthorizationApiError> = AXSCall {

        // A missing profile or user id yields an error request, and the order history API is never
        // called.
        val userId = userRepositoryProvider().profile?.userId
            ?: return@AXSCall AXSRequest(
                null,
                AXSAuthorizationApiError().with { message = "User is not logged in" }
            )

        orderHistoryApiProvider().getOrderHistory(userId, null)
    }

    /**
     * Returns an [AXSCall] that updates the cache and returns the updated order history
     *
     * @param date Possible date to filter orders by
     * @param statuses Possible ticket statuses to filter orders by
     */
    @JvmOverloads
    fun updateOrderHistory(
        date: Date? = null,
        statuses: List<AXSTicket.Status>? = null
    ): AXSCall<AXSOrderHistory, AXSAuthorizationApiError> = AXSCall {

        // The value is the profile's userId despite the name, and it is passed as the first
        // argument to getOrderHistory.
        val accessToken = userRepositoryProvider().profile?.userId
            ?: return@AXSCall AXSRequest(
                null,
                AXSAuthorizationApiError().with { message = "User is not logged in" }
            )

        // Prevents doing the same call twice
        if (isOrderHistoryLoading) {

            // A call made while another load is in progress gets this error immediately instead of
            // waiting for or sharing the running load.
            AXSRequest(
                null,
                AXSAuthorizationApiError().with { message = "Order history is already loading" }
            )
        } else {

            // The flag is raised before the API call and lowered once its result has been read, so
            // isOrderHistoryLoading reports true only for that window.
            isOrderHistoryLoading = true

            val call = orderHistoryApiProvider()
                .getOrderHistory(accessToken, date, statuses)

            val result = call.result

            isOrderHistoryLoading = false

            // On success the cache is replaced and upcoming notifications are scheduled before the
            // result is returned. On failure the cache is left untouched and the inner call's
            // error is forwarded.
            when {
                result != null -> {
                    cacheManagerProvider().orderHistory = result
                    notificationManagerProvider().scheduleUpcomingNotification()
                    AXSRequest(result, null)
                }
                else -> AXSRequest(null, call.error)
            }
        }
    }

    /**
     * Makes no request and returns whatever history is cached, which may be null, always with a
     * null error.
     */
    fun getCachedOrderHistory(): AXSCall<AXSOrderHistory, AXSAuthorizationApiError> = AXSCall {
        AXSRequest(
            cacheManagerProvider().orderHistory,
            null
        )
    }

    /**
     * Requests a donation to the selected charity.
     * Returns the updated order as [AXSRequest.result] or an [AXSRequest.error]
     */
    fun requestDonation(
        order: AXSOrder,
        selectionCharityId: String
    ): AXSCall<AXSOrder, AXSAuthorizationApiError> = AXSCall {
        val request = ticketsApiProvider().requestDonation(selectionCharityId, order)
        // Only a successful result replaces the cached order with the same order number; a failed
        // request leaves the cache as it was.
        request.result?.let { updateCachedOrder(it) }
        request
    }

    fun prepareLivestreamUri(url: String, order: AXSOrder): Uri {
        // The content id depends on the order system. For example, a BlackOut order numbered "123"
        // in a region whose regionId is 5 gives contentId "123-5". Any system other than BlackOut
        // or Other uses an empty id, giving "-5".
        val id = when (order.system) {
            AXSOrder.System.BlackOut -> order.orderNumber
            AXSOrder.System.Other -> order.eventConfigId
            else -> ""
        }

        return Uri.parse(url).buildUpon()
            .appendQueryParameter("token", userRepositoryProvider().accessToken?.accessToken)
            .appendQueryParameter("contentId", "$id-${order.region.regionId}")
            .build()
    }

    /**
     * Revokes an e-ticket
     */
    fun revokeETicket(
        ticket: AXSTicket,
        order: AXSOrder
    ): AXSCall<String, AXSAuthorizationApiError> = AXSCall {
        ticketsApiProvider().revokeETicket(ticket, order)
    }

    /** Request refund for AXS order
     */
    fun requestRefund(
        order: AXSOrder
    ): AXSCall<AXSOrder, AXSAuthorizationApiError> = AXSCall {
        val request = ticketsApiProvider().requestRefund(order)
        request.result?.let { updateCachedOrder(it) }
        request
    }

    /**
     * Lists tickets for sale.
     */
    fun listTicketsForSale(
        price: Float,
        order: AXSOrder,
        tickets: List<String>,
        splitFormat: AXSOfferListing.SplitFormat,
        expirationFormat: AXSOfferListing.ExpirationFormat,
        note: String?
    ): AXSCall<AXSOfferListing, AXSListingFailedError> = AXSCall {
        // The arguments are passed in a different order from this method's parameters (price after
        // tickets, splitFormat last), so keep them aligned if either signature changes.
        ListTicketsForSaleAction(this@TicketsRepository, order, tickets, price, note, expirationFormat, splitFormat).execute()
    }

    /**
     * Gets the seller fees for the given tickets.
     */
    fun getSellerFees(
        pricePerTicket: Float,
        ticketsIds: List<String>,
        region: LocalesRepository.RegionData
    ): AXSCall<AXSSellerFees, AXSAuthorizationApiError> = AXSCall {

        // Seller fees need a default Flash user, because the member and mobile ids sent to the API
        // come from it.
        val user = userRepositoryProvider().defaultFlashUser ?: return@AXSCall AXSRequest(
            null,
            AXSAuthorizationApiError().with { message = "Flash Seats user is missing" }
        )

        // Delegates to the private overload, which also requires a profile user id, and converts
        // that call into a request here.
        getSellerFees(
            ticketsIds,
            pricePerTicket,
            user.memberId,
            user.mobileId,
            region
        ).execute().toRequest()
    }

    /**
     * Recalls the given Flash Seats tickets of the order
     */
    fun recallFlashTickets(
        tickets: List<AXSTicket>,
        order: AXSOrder
    ): AXSCall<String, AXSAuthorizationApiError> = AXSCall {
        ticketsApiProvider().recallFlashTickets(tickets, order)
    }

    fun checkConversionStatus(
        order: AXSOrder,
        tickets: List<AXSTicket>
    ): AXSCall<CheckConversionStatusResponse, AXSAuthorizationApiError> = AXSCall {

        val userId = userRepositoryProvider().profile?.userId
            ?: return@AXSCall AXSRequest(
                null,
                AXSAuthorizationApiError().with { message = "User is not logged in" }
            )

        // Tickets without a barcode are silently dropped, so if none of the tickets has one, an
        // empty barcode list is sent.
        conversionApiProvider().checkConversionStatus(userId, tickets.mapNotNull { it.barcode }, order.region.regionId)
    }

    fun convertTicketsToFlash(
        order: AXSOrder,
        tickets: List<AXSTicket>
    ): AXSCall<ConvertTicketsResponse, AXSAuthorizationApiError> = AXSCall {
        conversionApiProvider().convertTicketsToFlash(order, tickets)
    }

    fun transferFlashTickets(
        tickets: List<AXSTicket>,
        order: AXSOrder,
        recipient: AXSTransferRecipient
    ): AXSCall<String, AXSAuthorizationApiError> = AXSCall {
        ticketsApiProvider().transferFlashTickets(tickets, order, recipient)
    }

    /**
     *
     * @param recipientFirstName Recipient first name
     * @param recipientLastName Recipient last name
     * @param recipientEmail Recipient email
     */
    fun shareETickets(
        tickets: List<AXSTicket>,
        order: AXSOrder,
        recipientFirstName: String,
        recipientLastName: String,
        recipientEmail: String
    ): AXSCall<Int, AXSAuthorizationApiError> = AXSCall {
        ticketsApiProvider().shareETickets(
            tickets,
            order,
            recipientFirstName,
            recipientLastName,
            recipientEmail
        )
    }

    /**
     * Unlike the other members, this is not wrapped in an AXSCall and reads the value straight
     * from the tickets API.
     */
    fun getDonationsUrl() = ticketsApiProvider().donationsUrl

    /**
     * Only updateOrderHistory changes this flag; callers can read it to tell whether a history
     * load is underway.
     */
    var isOrderHistoryLoading = false
        private set

    /**
     * Retracts the offer from sale.
     */
    fun retractListing(listing: AXSOfferListing, order: AXSOrder): AXSCall<Unit, AXSAuthorizationApiError> =
        AXSCall {
            val userId = userRepositoryProvider().profile?.userId
                ?: return@AXSCall AXSRequest(null, AXSAuthorizationApiError().with { unauthorized = true }, 0)
            listingApiProvider().retractListing(listing, order, userId)
        }

    private fun getSellerFees(
        ticketsIds: List<String>,
        pricePerTicket: Float,
        memberId: Long,
        mobileId: Long,
        region: LocalesRepository.RegionData
    ): AXSCall<AXSSellerFees, AXSAuthorizationApiError> = AXSCall {

        val userId = userRepositoryProvider().profile?.userId
            ?: return@AXSCall AXSRequest(
                null,
                AXSAuthorizationApiError().with { message = "User is not logged in" }
            )

        listingApiProvider().getSellerFees(
            ticketsIds,
            pricePerTicket,
            memberId,
            mobileId,
            userId,
            region
        )
    }

    /**
     * Only the cached order with the same order number is changed. Within it, a ticket is
     * transformed when it equals an element of list, so matching relies on ticket equality rather
     * than identity.
     */
    internal fun updateCachedTickets(list: List<AXSTicket>, order: AXSOrder, transform: AXSTicket.() -> AXSTicket) {
        patchOrderHistory {
            copy(orders = orders.map { cached ->
                if (cached.orderNumber == order.orderNumber)
                    cached.copy(tickets = cached.tickets.map { if (it in list) it.transform() else it })
                else cached
            })
        }
    }

    /**
     * The filter runs over the tickets of the order passed in, not the cached copy. The selected
     * tickets are then matched by equality inside the cached order.
     */
    internal fun updateCachedTickets(filter: AXSTicket.() -> Boolean, order: AXSOrder, transform: AXSTicket.() -> AXSTicket) =
        updateCachedTickets(order.tickets.filter(filter), order, transform)

    /**
     * When no history is cached, the transform never runs. When the transform returns null, the
     * cache keeps its current value.
     */
    private fun patchOrderHistory(transform: AXSOrderHistory.() -> AXSOrderHistory?) {
        cacheManagerProvider().orderHistory?.transform()?.let { cacheManagerProvider().orderHistory = it }
    }

    /**
     * Returns the patched copy and also writes it to the cache. An order whose refund is null
     * keeps a null refund.
     */
    internal fun patchRefundedETicket(order: AXSOrder, byStatus: AXSOrder.Refund.Status) = order.copy(
        refund = order.refund?.copy(status = byStatus)
    ).also { updateCachedOrder(it) }

    /**
     * Every ticket of the order gets the same refund status, and tickets whose refund is null keep
     * a null refund.
     */
    internal fun patchRefundedFlashTicket(order: AXSOrder, byStatus: AXSTicket.Refund.Status) = order.copy(
        tickets = order.tickets.map { t ->
            t.copy(refund = t.refund?.copy(status = byStatus))
        }
    ).also { updateCachedOrder(it) }

    /**
     * If no cached order has this order number, the history is rewritten with the same contents.
     */
    internal fun updateCachedOrder(order: AXSOrder) {
        patchOrderHistory {
            copy(orders = orders.map { if (it.orderNumber == order.orderNumber) order else it })
        }
    }

    fun getContiguousTickets(availableTickets: List<AXSTicket>, ticketToSearch: AXSTicket): Set<AXSTicket> {
        // General admission tickets, and tickets whose seat is missing or not numeric (tryOrNull
        // yields null), have no seat ordering and are returned alone.
        if (ticketToSearch.isGA) return setOf(ticketToSearch)
        tryOrNull { ticketToSearch.seat!!.toLong() } ?: return setOf(ticketToSearch)

        // Seated tickets of the same section and row, paired with their seat number and sorted by it
        val sectionTickets = availableTickets
            .filter { !it.isGA }
            .filter { t -> t.section == ticketToSearch.section && t.row == ticketToSearch.row }
            .mapNotNull { ticket -> tryOrNull { ticket to ticket.seat!!.toLong() } }
            .sortedBy { it.second }

        // A set is used because the selected ticket is added by both the upward and the downward
        // loop, and it must appear only once.
        val finalTickets = mutableSetOf<Pair<AXSTicket, Long>>()

        val listIndexBySelection = sectionTickets.indexOfFirst { it.first == ticketToSearch }
        // The index is -1 when the selected ticket is not among the available seated tickets of
        // its row, in which case it is returned alone.
        if (listIndexBySelection == -1) return setOf(ticketToSearch)
        // Walks toward higher seats while each next seat number is exactly one more. For seats 3,
        // 4, 5 and 7 with 4 selected, this adds 4 and 5, then stops because 7 is not 6.
        for (i in listIndexBySelection until sectionTickets.size) {
            val currentObject = sectionTickets[i]
            finalTickets += currentObject

            if (i == sectionTickets.size - 1) break
            // Not contiguous, do not add to list and break
            if (sectionTickets[i + 1].second != currentObject.second + 1) break
        }

        // Walks toward lower seats in the same way. In the example above it adds 4 and 3, so the
        // result is seats 3, 4 and 5.
        for (i in listIndexBySelection downTo 0) {
            val currentObject = sectionTickets[i]
            finalTickets += currentObject

            if (i == 0) break
            // Not contiguous, do not add to list and break
            if (sectionTickets[i-1].second != currentObject.second - 1) break
        }

        // The result is ordered by seat number. toSet keeps that order because Kotlin returns an
        // insertion-ordered LinkedHashSet.
        return finalTickets
            .sortedBy { it.second }
            .map { it.first }
            .toSet()


    }
}
