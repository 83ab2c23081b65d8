/*
 * Turns one order JSON object into an AXSOrder. It reads the order-level fields directly and only
 * the first entry of "products". It hands the event and each seat to the Gson context, so the
 * AXSEvent and AXSTicket adapters must be registered on the same Gson. Tickets that arrive without
 * an id get one built from their fields, duplicates by id are dropped, and livestream events have
 * their seat details overwritten. The refund and flashSeats blocks are optional, but once present
 * their inner keys are read as required.
 */
package com.belrelia.sdk.core.api.user.tickets

import com.belrelia.sdk.core.api.optJsonArray
import com.belrelia.sdk.core.api.optJsonObject
import com.belrelia.sdk.core.api.optLong
import com.belrelia.sdk.core.api.optNumber
import com.belrelia.sdk.core.api.optString
import com.belrelia.sdk.core.managers.locale.LocalesRepository
import com.belrelia.sdk.core.models.AXSEvent
import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.core.models.AXSTicket
import com.belrelia.sdk.core.models.AXSTime
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

internal class OrderDeserializer: JsonDeserializer<AXSOrder> {
    /**
     * Joins the non-blank parts with ":" in a fixed order, e.g. productId "P1", name "GA",
     * itemNumber "3", no seat group or seat id gives "P1:GA:3". "name" and "itemNumber" are read
     * with asString, so a ticket missing either one fails deserialization.
     */
    private fun createTicketId(productId: String?, ticketDTO: JsonObject): String {
        val nonEmptyParts = listOf(
            productId,
            ticketDTO["name"].asString,
            ticketDTO["itemNumber"].asString,
            ticketDTO.optString("primarySeatGroupId"),
            ticketDTO.optString("primarySeatId")
            ).filter { !it.isNullOrBlank() }
        return nonEmptyParts.joinToString(":")
    }

    private fun processTicketId(ticketDTO: JsonObject, ticket: AXSTicket, productId: String?): AXSTicket {
        // An id already set by the ticket deserializer is kept; only an empty one is replaced by
        // the generated id.
        return if (ticket.id.isNotEmpty()) {
            ticket
        } else {
            ticket.copy(id = createTicketId(productId, ticketDTO))
        }
    }

    // Livestream tickets have no physical seat, so the seat details are replaced with placeholders
    private fun updateTicketWithLivestreamData(ticket: AXSTicket): AXSTicket {
        return ticket.copy(
            section = "NA",
            row = "NA",
            seat = "NA",
            entranceInfo = ""
        )
    }

    override fun deserialize(
        root: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): AXSOrder {
        val orderDTO = root.asJsonObject
        val rawSystem = orderDTO["system"].asString
        val system = AXSOrder.System.parse(rawSystem)
        val veritixContextId = orderDTO.optString("veritixContextId")
        val orderId = orderDTO["uniqueOrderId"].asString
        // "flashSeats" may be absent, but if present it must be a JSON object or asJsonObject
        // throws.
        val flashSeatDTO = orderDTO["flashSeats"]?.asJsonObject
        val flashSeats = flashSeatDTO?.let { flashSeatsDTO ->
            FlashSeatsInfo(
                memberId = flashSeatsDTO.optLong("memberId"),
                mobileId = flashSeatsDTO.optLong("mobileId")
            )
        }
        val totalPrice = orderDTO.optNumber("totalPrice")

        // Only the first product is used; an empty "products" array makes this index throw.
        val productDTO = orderDTO["products"].asJsonArray[0].asJsonObject
        val productId = productDTO.optString("productId")
        val eventCode = productDTO["eventCode"].asString
        // Category codes that parse maps to null are dropped, and a missing array gives an empty
        // list; this list replaces whatever categories the event deserializer produced.
        val productEventFlashEventCategories = productDTO
            .optJsonArray("flashEventCategories")
            ?.mapNotNull { jsonElement -> AXSEvent.FlashEventCategory.parse(jsonElement.asInt) }
            ?: listOf()
        val eventDTO = productDTO["event"].asJsonArray[0].asJsonObject
        val event = context.deserialize<AXSEvent>(eventDTO, AXSEvent::class.java)
            .copy(flashEventCategories = productEventFlashEventCategories)

        // Ids are filled in before distinctBy, so seats whose generated ids match collapse to the
        // first one; livestream placeholders are applied only after deduplication.
        val tickets = productDTO["seats"].asJsonArray.map { ticketJson ->
            val ticketJsonObject = ticketJson.asJsonObject
            val ticket = context.deserialize<AXSTicket>(ticketJson, AXSTicket::class.java)
            return@map processTicketId(ticketJsonObject, ticket, productId)
        }.distinctBy { it.id }.run {
            if (event.livestreamEnabled) {
                map(::updateTicketWithLivestreamData)
            } else {
                this
            }
        }
        val number = orderDTO["orderNumber"].asString
        val orderStateCode = orderDTO["orderStateCode"].asString

        // When "dateCreated" or its "scalar" is missing, AXSTime is built from null.
        val dateCreatedDTO = orderDTO.optJsonObject("dateCreated")
        val dateCreatedStr = dateCreatedDTO?.optString("scalar")
        val dateCreated = AXSTime(dateCreatedStr)

        val regionID = orderDTO["region"].asString
        val region = LocalesRepository.RegionData.fromRegionId(regionID)

        val currencyCode = orderDTO["currencyCode"].asString
        val eventConfigId = orderDTO.optString("eventConfigId")

        // Only the refund object itself is optional; inside it all four keys and the deadline's
        // "scalar" must exist or deserialization throws.
        val refundDTO = orderDTO.optJsonObject("refund")
        val refund = refundDTO?.let { refundDTO ->
            val refundStatusId = refundDTO["RefundStatusId"].asInt
            val refundStatus = AXSOrder.Refund.Status.parse(refundStatusId)
            val deadlineString = refundDTO["RefundDeadlineDateUTC"].asJsonObject["scalar"].asString
            val deadline = AXSTime(deadlineString)
            val allowRefund = refundDTO["AllowRefund"].asBoolean
            val allowDonate = refundDTO["AllowDonate"].asBoolean

            return@let AXSOrder.Refund(refundStatus, refundStatusId, deadline, allowRefund, allowDonate)
        }

        // Arguments are positional, so their order has to match the AXSOrder constructor.
        return AXSOrder(
            orderId,
            veritixContextId,
            system,
            rawSystem,
            number,
            orderStateCode,
            region,
            flashSeats?.memberId,
            flashSeats?.mobileId,
            currencyCode,
            tickets,
            dateCreated,
            eventCode,
            event,
            eventConfigId,
            refund,
            totalPrice
        )
    }

    /**
     * Carries the two flashSeats ids; each is null when its key is missing.
     */
    data class FlashSeatsInfo(
        val memberId: Long?,
        val mobileId: Long?
    )
}
