package com.belrelia.sdk.core

import com.belrelia.sdk.core.base.models.proximity.AXSRegion
import com.belrelia.sdk.core.base.models.proximity.AXSRegionAction
import com.belrelia.sdk.core.entities.network.responses.GsonEvent
import com.belrelia.sdk.core.entities.network.responses.GsonOrder
import com.belrelia.sdk.core.entities.network.responses.GsonProduct
import com.belrelia.sdk.core.entities.network.responses.GsonTicket
import com.belrelia.sdk.core.entities.network.responses.GsonVenue
import com.belrelia.sdk.core.enums.BarcodeStatus
import com.belrelia.sdk.core.enums.proximity.RegionAction
import com.belrelia.sdk.core.models.AXSEvent
import com.belrelia.sdk.core.models.AXSIdentity
import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.core.models.AXSTicket
import com.belrelia.sdk.core.models.AXSTime
import com.belrelia.sdk.core.models.AXSTransferRecipient
import com.belrelia.sdk.core.models.AXSVenue
import com.belrelia.sdk.core.models.Identity
import com.belrelia.sdk.core.models.proximity.Region

/* Maps the SDK's models to the legacy Gson models the deprecated Java managers hand out, and back. */

fun AXSVenue.toGsonVenue(): GsonVenue = GsonVenue().also {
    it.venueId = id
    it.title = title
    it.city = city
    it.state = state
    it.latitude = latitude
    it.longitude = longitude
}

fun AXSEvent.toGsonEvent(): GsonEvent = GsonEvent().also {
    it.setEventId(id)
    it.setTitle(title)
    it.setPresentedBy(presentedBy)
    it.setSupporting(supporting)
    it.setEventDateTime(startDate.value)
    it.setEventDateTimeUTC(startDateUTC.value)
    it.setDoorDateTime(doorsOpenedTime.value)
    it.setDoorDateTimeUTC(doorsOpenedTimeUTC.value)
    it.setVenue(venue.toGsonVenue().also { gsonVenue -> gsonVenue.timezone = startDate.timeZone })
    it.setImage(imageUrl)
    it.setDescription(description)
    it.setDateOnly(isDateOnly)
    it.setLivestreamEnabled(livestreamEnabled)
    it.setLivestreamUrl(livestreamUrl)
    it.setTicketingStatus(ticketingStatus)
    it.setStub(isStub)
    it.setTicketBack(ticketBack)
}

fun AXSTicket.toGsonTicket(): GsonTicket = GsonTicket().also {
    it.setId(id)
    it.setTicketId(id)
    it.setBarcode(barcode, status.name, status.code)
    it.setRenderedTicketData(renderedBarcode)
    it.setBarcodeOriginalCustomerName(barcodeCustomerName)
    it.setSeatSection(section)
    it.setSeatRow(row)
    it.setSeatNumber(seat)
    it.setIsDeliveryDelayed(isDeliveryDelayed)
    it.setIsFlashSeat(isFlashSeat)
    it.setIsETicket(isETicket)
    it.setName(name)
    it.setIsGA(isGA)
    it.setSeatDescription(description)
    it.setCanSell(canSell)
    it.setCanTransfer(canTransfer)
    it.setForwardAllowed(canForward)
    it.setEntranceInfo(entranceInfo)
    it.setFlashBarcode(flashBarcode)
    it.setLastScannedDate(lastScannedDate.value)
    it.setBarcodeIsValid(isBarcodeValid)
    it.setSeatAttributes(seatAttributes)
    it.setPriceCodeDescription(priceCode)
    it.setRowPrintDescription(rowPrintDescription)
    it.setSectionPrintDescription(sectionPrintDescription)
    it.setNeighborhood(neighborhood)
    it.setFulfillmentId(fulfillmentId)
    it.setMinAskPrice(minPrice)
    it.setMaxAskPrice(maxPrice)
    it.setItemNumber(number?.toInt())
    it.setSeatId(seatId?.toIntOrNull())
    it.setPrimarySeatId(primarySeatId?.toIntOrNull())
    it.setPrimaryOrderId(primaryOrderId)
    it.setTransferStartDate(transferStartDate.date)
    it.setListingStartDate(listingStartDate.date)
    it.setRefund(refund)
    it.setItemPrice(itemPrice)
    forwardedTo?.let { recipient ->
        it.setBarcodeForwardedEmail(recipient.email)
        it.setBarcodeForwardedFirstName(recipient.firstName)
        it.setBarcodeForwardedLastName(recipient.lastName)
    }
}

fun AXSOrder.toGsonProduct(): GsonProduct = GsonProduct().also {
    it.setOrderId(id)
    it.setEventCode(eventCode)
    it.setEvents(listOf(event.toGsonEvent()))
    it.setFlashEventCategories(event.flashEventCategories)
    it.setTickets(tickets.map { ticket -> ticket.toGsonTicket() })
}

fun AXSOrder.toGsonOrder(): GsonOrder = GsonOrder().also {
    it.setUniqueOrderId(id)
    it.setVeritixContextId(contextId)
    it.setTicketingSystem(rawSystem)
    it.setOrderNumber(orderNumber)
    it.setOrderStatus(orderStateCode)
    it.setRegionId(region.regionId)
    if (memberId != null && mobileId != null) it.setFlashSeats(memberId, mobileId) // only Flash orders have them
    it.setCurrencyCode(currencyCode)
    it.setDateCreated(orderDate.date)
    it.setEventConfigId(eventConfigId)
    it.setRefund(refund)
    it.setRefundDeadlineDate(refund?.deadline?.date)
    it.setTotalPrice(totalPrice)
    it.setProducts(listOf(toGsonProduct()))
}

/** A legacy ticket as the SDK's ticket; what the legacy model lacks is left empty. */
fun GsonTicket.toTicket(): AXSTicket = AXSTicket(
    id = id ?: ticketId ?: "",
    barcode = barcodeValue,
    renderedBarcode = ticketImageData,
    barcodeCustomerName = barcodeOriginalCustomerName,
    status = AXSTicket.Status.parse(barcodeStatusId),
    section = seatSection ?: "",
    row = seatRow,
    seat = seatNumber ?: "",
    isDeliveryDelayed = isDeliveryDelayed,
    isFlashSeat = isFlashTicket,
    isETicket = isETicket,
    name = name ?: "",
    isGA = isGA,
    description = seatDescription,
    canSell = canSell,
    canTransfer = canTransfer,
    canForward = forwardAllowed,
    entranceInfo = entranceInfo,
    seatInfo = externalSeatInfo,
    seatInfo2 = null,
    flashBarcode = flashBarcode,
    lastScannedDate = AXSTime(lastScannedDate),
    isBarcodeValid = isBarcodeValid,
    seatAttributes = seatAttributes,
    priceCode = priceCodeDescription,
    rowPrintDescription = rowPrintDescription,
    sectionPrintDescription = sectionPrintDescription,
    neighborhood = neighborhood,
    fulfillmentId = fulfillmentId,
    minPrice = minAskPrice,
    maxPrice = maxAskPrice,
    number = itemNumber?.toLong(),
    seatId = seatId?.toString(),
    primarySeatId = primarySeatId?.toString(),
    forwardedTo = forwardEmail?.let { AXSTransferRecipient(transferActionId.toString(), it, forwardFirstName, forwardLastName, forwardMessage) },
    listing = null,
    primaryOrderId = primaryOrderId,
    transferStartDate = AXSTime(transferDate),
    listingStartDate = AXSTime(listingDate),
    refund = null,
    itemPrice = itemPrice
)

/** The SDK's status for a legacy barcode status; the Flash states map to their plain ones. */
fun BarcodeStatus.toTicketStatus(): AXSTicket.Status = when (this) {
    BarcodeStatus.Available -> AXSTicket.Status.Available
    BarcodeStatus.Shared -> AXSTicket.Status.Shared
    BarcodeStatus.Received -> AXSTicket.Status.ShareReceived
    BarcodeStatus.Revoked -> AXSTicket.Status.Revoked
    BarcodeStatus.Forwarded, BarcodeStatus.FSForwarded -> AXSTicket.Status.Forwarded
    BarcodeStatus.FSReceived -> AXSTicket.Status.ForwardReceived
    BarcodeStatus.FSRedeemed -> AXSTicket.Status.Redeemed
    BarcodeStatus.FSListed -> AXSTicket.Status.Listed
    BarcodeStatus.Unknown -> AXSTicket.Status.Unknown
}

fun AXSIdentity.toIdentity(): Identity = Identity().also {
    it.setAxsAppId(axsAppId)
    it.setType(axsDeviceType)
    it.setDeviceName(axsDeviceName)
    it.setOperatingSystem(axsDeviceOperatingSystem)
    it.setAppVersion(axsAppVersion)
    it.setCarrier(axsDeviceNetworkCarrier)
    it.setUserId(userId)
    it.setDeviceToken(pushToken)
    it.setExternalIdentity(externalIdentity)
}

fun RegionAction.toAxsRegionAction(): AXSRegionAction = when (this) {
    RegionAction.Enter -> AXSRegionAction.Enter
    RegionAction.Exit -> AXSRegionAction.Exit
}

fun Region.toAxsRegion(): AXSRegion = AXSRegion(
    id = id,
    type = if (type == Region.Type.Beacon) AXSRegion.Type.Beacon else AXSRegion.Type.Geofence,
    name = name,
    geofence = if (type == Region.Type.Geofence) AXSRegion.Geofence(latitude, longitude, radius, null) else null
)
