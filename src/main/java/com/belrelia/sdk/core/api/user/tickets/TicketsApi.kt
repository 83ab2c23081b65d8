package com.belrelia.sdk.core.api.user.tickets

import com.belrelia.sdk.core.api.ApiType
import com.belrelia.sdk.core.api.AxsApiDelegate
import com.belrelia.sdk.core.api.token.AXSAuthorizationApiError
import com.belrelia.sdk.core.api.token.AuthorizedApi
import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.core.models.AXSTicket
import com.belrelia.sdk.core.models.AXSTransferRecipient
import com.belrelia.sdk.core.networking.AXSRequest
import com.google.gson.JsonObject
import com.google.gson.stream.JsonReader
import java.io.InputStream
import java.io.InputStreamReader

/**
 * Ticket actions of the signed-in user's orders: refunds, donations, revoking, recalling,
 * transferring and sharing. The calls without a user id take it from the api delegate.
 */
class TicketsApi(apiDelegate: AxsApiDelegate) : AuthorizedApi(apiDelegate) {

    /** The page where the user picks a charity to donate a refund to. */
    val donationsUrl: String
        get() = buildUrl(ApiType.Website, ENDPOINT_DONATIONS)

    private val errorReader: (String, Int) -> AXSAuthorizationApiError = { body, code ->
        AXSAuthorizationApiError().apply { parse(body, code) }
    }

    private fun readObject(input: InputStream): JsonObject =
        gson.fromJson<JsonObject>(JsonReader(InputStreamReader(input)), JsonObject::class.java)

    /** A request for [userId]'s tickets; with no user id it fails as unauthorized, unsent. */
    private fun <Data : Any> ticketsRequest(
        userId: String?,
        method: AXSRequest.Method,
        endpoint: String,
        payload: Any,
        reader: (InputStream) -> Data?
    ): AXSRequest<Data, AXSAuthorizationApiError> = AXSRequest(
        url = buildUrl(ApiType.User, endpoint, userId ?: ""),
        method = method,
        body = payload.toJson(),
        responseReader = reader,
        errorReader = errorReader
    ).addRequiredParameters().addAuthorization().also { request ->
        if (userId == null) {
            request.response = com.belrelia.sdk.core.networking.AXSResponse(
                null, AXSAuthorizationApiError().apply { parse(null, 401) }, 0
            )
        }
    }

    private fun flashInfo(order: AXSOrder) = FlashInfo(order.memberId?.toString() ?: "", order.mobileId?.toString() ?: "")

    fun requestRefund(order: AXSOrder, userId: String): AXSRequest<Boolean, AXSAuthorizationApiError> =
        ticketsRequest(userId, AXSRequest.Method.POST, ENDPOINT_REFUND,
            RequestRefundPayload(order.contextId, order.region.regionId, order.orderNumber)) { readObject(it)["success"]?.asBoolean }

    /** Asks for a refund; the order comes back with its refund pending. */
    fun requestRefund(order: AXSOrder): AXSRequest<AXSOrder, AXSAuthorizationApiError> =
        ticketsRequest(apiDelegate.userId, AXSRequest.Method.POST, ENDPOINT_REFUND,
            RequestRefundPayload(order.contextId, order.region.regionId, order.orderNumber)) {
            if (readObject(it)["success"]?.asBoolean == true) order.withRefundStatus(AXSOrder.Refund.Status.Pending, AXSTicket.Refund.Status.Pending) else null
        }

    fun requestDonateRefund(selectionCharityId: String, order: AXSOrder, userId: String): AXSRequest<Boolean, AXSAuthorizationApiError> =
        ticketsRequest(userId, AXSRequest.Method.POST, ENDPOINT_REFUND,
            RequestDonatePayload(order.contextId, order.region.regionId, order.orderNumber, selectionCharityId)) { readObject(it)["success"]?.asBoolean }

    /** Gives the order's refund to a charity; the order comes back marked donated. */
    fun requestDonation(selectionCharityId: String, order: AXSOrder): AXSRequest<AXSOrder, AXSAuthorizationApiError> =
        ticketsRequest(apiDelegate.userId, AXSRequest.Method.POST, ENDPOINT_REFUND,
            RequestDonatePayload(order.contextId, order.region.regionId, order.orderNumber, selectionCharityId)) {
            if (readObject(it)["success"]?.asBoolean == true) order.withRefundStatus(AXSOrder.Refund.Status.Donated, AXSTicket.Refund.Status.Donated) else null
        }

    private fun revokePayload(ticket: AXSTicket, order: AXSOrder) =
        RevokeETicketPayload(eventCode = order.eventCode, orderNumber = order.orderNumber, system = order.rawSystem, itemNumber = ticket.number, seats = listOf(ticket.id))

    fun revokeETicket(ticket: AXSTicket, order: AXSOrder, userId: String): AXSRequest<Unit, AXSAuthorizationApiError> =
        ticketsRequest(userId, AXSRequest.Method.PUT, ENDPOINT_TICKETS, revokePayload(ticket, order)) { }

    /** Takes back a shared e-ticket; gives the ticket's new status. */
    fun revokeETicket(ticket: AXSTicket, order: AXSOrder): AXSRequest<String, AXSAuthorizationApiError> =
        ticketsRequest(apiDelegate.userId, AXSRequest.Method.PUT, ENDPOINT_TICKETS, revokePayload(ticket, order)) { readObject(it)["status"]?.asString }

    private fun recallPayload(tickets: List<AXSTicket>, order: AXSOrder) =
        RecallFlashTicketPayload(eventCode = order.eventCode, system = order.rawSystem, seats = tickets.map { it.id }, flashSeats = flashInfo(order))

    fun recallFlashTickets(tickets: List<AXSTicket>, order: AXSOrder, userId: String): AXSRequest<String, AXSAuthorizationApiError> =
        ticketsRequest(userId, AXSRequest.Method.PUT, ENDPOINT_TICKETS, recallPayload(tickets, order)) { readObject(it)["status"]?.asString }

    /** Takes back forwarded Flash tickets; gives their new status. */
    fun recallFlashTickets(tickets: List<AXSTicket>, order: AXSOrder): AXSRequest<String, AXSAuthorizationApiError> =
        ticketsRequest(apiDelegate.userId, AXSRequest.Method.PUT, ENDPOINT_TICKETS, recallPayload(tickets, order)) { readObject(it)["status"]?.asString }

    private fun transferPayload(tickets: List<AXSTicket>, order: AXSOrder, recipient: AXSTransferRecipient) = TransferFlashTicketPayload(
        forwardUserId = recipient.email ?: "",
        message = recipient.message,
        receivingCustomer = RecipientData(recipient.firstName ?: "", recipient.lastName ?: "", recipient.email ?: ""),
        eventCode = order.eventCode,
        system = order.rawSystem,
        seats = tickets.map { it.id },
        flashSeats = flashInfo(order)
    )

    fun transferFlashTickets(tickets: List<AXSTicket>, order: AXSOrder, userId: String, recipient: AXSTransferRecipient): AXSRequest<String, AXSAuthorizationApiError> =
        ticketsRequest(userId, AXSRequest.Method.PUT, ENDPOINT_TICKETS, transferPayload(tickets, order, recipient)) { readObject(it)["status"]?.asString }

    /** Forwards Flash tickets to another person; gives their new status. */
    fun transferFlashTickets(tickets: List<AXSTicket>, order: AXSOrder, recipient: AXSTransferRecipient): AXSRequest<String, AXSAuthorizationApiError> =
        transferFlashTickets(tickets, order, apiDelegate.userId ?: "", recipient).also { request ->
            if (apiDelegate.userId == null) request.response = com.belrelia.sdk.core.networking.AXSResponse(
                null, AXSAuthorizationApiError().apply { parse(null, 401) }, 0
            )
        }

    private fun sharePayload(tickets: List<AXSTicket>, order: AXSOrder, firstName: String, lastName: String, email: String) = mapOf(
        "status" to "Shared",
        "eventCode" to order.eventCode,
        "orderNumber" to order.orderNumber,
        "system" to order.rawSystem,
        "seats" to tickets.map { it.id },
        "receivingCustomer" to RecipientData(firstName, lastName, email)
    )

    fun shareETickets(ticket: AXSTicket, order: AXSOrder, userId: String, firstName: String, lastName: String, email: String): AXSRequest<Int, AXSAuthorizationApiError> =
        ticketsRequest(userId, AXSRequest.Method.PUT, ENDPOINT_TICKETS, sharePayload(listOf(ticket), order, firstName, lastName, email)) { readObject(it)["count"]?.asInt }

    /** Shares e-tickets with another person; gives how many were shared. */
    fun shareETickets(tickets: List<AXSTicket>, order: AXSOrder, firstName: String, lastName: String, email: String): AXSRequest<Int, AXSAuthorizationApiError> =
        ticketsRequest(apiDelegate.userId, AXSRequest.Method.PUT, ENDPOINT_TICKETS, sharePayload(tickets, order, firstName, lastName, email)) { readObject(it)["count"]?.asInt }

    /** The order with its refund (Veritix) or its tickets' refunds (Flash) set to the given status. */
    private fun AXSOrder.withRefundStatus(orderStatus: AXSOrder.Refund.Status, ticketStatus: AXSTicket.Refund.Status): AXSOrder = when (system) {
        AXSOrder.System.Flash -> copy(tickets = tickets.map { it.copy(refund = it.refund?.copy(status = ticketStatus)) })
        else -> copy(refund = refund?.copy(status = orderStatus))
    }

    companion object {
        private const val ENDPOINT_REFUND = "users/%s/order/refund"
        private const val ENDPOINT_TICKETS = "users/%s/order/tickets"
        private const val ENDPOINT_DONATIONS = "donations"
    }
}
