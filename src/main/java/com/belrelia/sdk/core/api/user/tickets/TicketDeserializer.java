/*
 * Maps one ticket JSON object to an AXSTicket, as a Gson JsonDeserializer. The barcode object, its
 * statusId, and the section, number and name strings are required; every other field is optional
 * and defaults to null or false. Nested offer listings and forward-recipient objects are handed
 * back to the Gson context. Refund data, when present, is parsed inline and must be complete. The
 * final price prefers itemPrice and falls back to unitPriceNet.
 */
package com.belrelia.sdk.core.api.user.tickets;

import com.belrelia.sdk.core.api.ApiExtUtilsKt;
import com.belrelia.sdk.core.models.AXSOfferListing;
import com.belrelia.sdk.core.models.AXSTicket;
import com.belrelia.sdk.core.models.AXSTime;
import com.belrelia.sdk.core.models.AXSTransferRecipient;
import com.belrelia.sdk.core.utils.ExtUtilsKt;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TicketDeserializer implements JsonDeserializer<AXSTicket> {

    /**
     * Passed as the precision argument to ExtUtilsKt.round for both the minimum and maximum ask
     * prices.
     */
    private static final int PRICE_RANGE_PRECISION = 2;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);

    @Override
    public AXSTicket deserialize(JsonElement root, Type type, JsonDeserializationContext context) {
        Intrinsics.checkNotNullParameter(root, "root");
        Intrinsics.checkNotNullParameter(context, "context");

        // The root must be a JSON object, and it must contain a "barcode" object. A missing
        // barcode throws at the null check just after the lookup.
        JsonObject json = root.getAsJsonObject();

        JsonElement barcodeElement = json.get("barcode");
        Intrinsics.checkNotNullExpressionValue(barcodeElement, "json[\"barcode\"]");
        JsonObject barcode = barcodeElement.getAsJsonObject();

        Double price = ApiExtUtilsKt.optDouble(json, "itemPrice");
        Double unitPriceNet = ApiExtUtilsKt.optDouble(json, "unitPriceNet");

        // A missing id becomes the empty string rather than null, so callers always receive a
        // non-null id.
        String id;
        if (json.has("id")) {
            JsonElement idElement = json.get("id");
            Intrinsics.checkNotNullExpressionValue(idElement, "json[\"id\"]");
            id = idElement.getAsString();
        } else {
            id = "";
        }
        Intrinsics.checkNotNullExpressionValue(id, "if (json.has(\"id\")) json[\"id\"].asString else \"\"");

        // JSON null values are treated as missing
        String barcodeValue = null;
        if (barcode.has("value")) {
            JsonElement valueElement = barcode.get("value");
            // This yields the string only when the element exists and is not JsonNull. For
            // example, "value":"ABC" gives "ABC", while "value":null and an absent key both give
            // null, which avoids getAsString throwing on JsonNull.
            barcodeValue = (valueElement != null) ? ((valueElement instanceof JsonNull) ? null : valueElement) != null
                    ? valueElement.getAsString() : null : null;
        }

        String renderedTicketData = null;
        JsonObject mobileTicket = ApiExtUtilsKt.optJsonObject(barcode, "mobileTicket");
        if (mobileTicket != null) {
            renderedTicketData = ApiExtUtilsKt.optString(mobileTicket, "renderedTicketData");
        }

        String originalCustomerName = null;
        if (barcode.has("originalCustomerName")) {
            JsonElement nameElement = barcode.get("originalCustomerName");
            // Same JsonNull guard as the barcode value: an explicit null name is treated like a
            // missing one.
            originalCustomerName = (nameElement != null) ? ((nameElement instanceof JsonNull) ? null : nameElement) != null
                    ? nameElement.getAsString() : null : null;
        }

        // statusId is required inside barcode. The result of get is not null-checked, so a missing
        // key throws a NullPointerException here.
        AXSTicket.Status status = AXSTicket.Status.Companion.parse(barcode.get("statusId").getAsInt());

        // section and number below are required strings, but row is optional and may be null.
        JsonElement sectionElement = json.get("section");
        Intrinsics.checkNotNullExpressionValue(sectionElement, "json[\"section\"]");
        String section = sectionElement.getAsString();

        String row = ApiExtUtilsKt.optString(json, "row");

        JsonElement numberElement = json.get("number");
        Intrinsics.checkNotNullExpressionValue(numberElement, "json[\"number\"]");
        String number = numberElement.getAsString();

        // The fulfillment object is looked up separately for each of deliveryDelayed, isFlashSeat,
        // isETicket and fulfillmentId. Each flag is false when the object or its key is absent.
        JsonElement fulfillmentElement = ApiExtUtilsKt.optJsonObject(json, "fulfillment");
        Boolean optDeliveryDelayed = fulfillmentElement != null
                ? ApiExtUtilsKt.optBoolean(fulfillmentElement.getAsJsonObject(), "deliveryDelayed") : null;
        boolean deliveryDelayed = optDeliveryDelayed != null ? optDeliveryDelayed : false;

        JsonElement fulfillmentElement2 = ApiExtUtilsKt.optJsonObject(json, "fulfillment");
        Boolean optIsFlashSeat = fulfillmentElement2 != null
                ? ApiExtUtilsKt.optBoolean(fulfillmentElement2.getAsJsonObject(), "isFlashSeat") : null;
        boolean isFlashSeat = optIsFlashSeat != null ? optIsFlashSeat : false;

        JsonElement fulfillmentElement3 = ApiExtUtilsKt.optJsonObject(json, "fulfillment");
        Boolean optIsETicket = fulfillmentElement3 != null
                ? ApiExtUtilsKt.optBoolean(fulfillmentElement3.getAsJsonObject(), "isETicket") : null;
        boolean isETicket = optIsETicket != null ? optIsETicket : false;

        // name is required in the same way as section and number.
        JsonElement nameElement2 = json.get("name");
        Intrinsics.checkNotNullExpressionValue(nameElement2, "json[\"name\"]");
        String ticketName = nameElement2.getAsString();

        JsonObject fulfillment = ApiExtUtilsKt.optJsonObject(json, "fulfillment");
        String fulfillmentId = fulfillment != null ? ApiExtUtilsKt.optString(fulfillment, "fulfillmentId") : null;

        // The three permission flags each come from their own nested object and are false unless
        // that object exists and sets the flag.
        JsonElement resaleInfoElement = ApiExtUtilsKt.optJsonObject(json, "resaleInformation");
        Boolean optResaleAllowed = resaleInfoElement != null
                ? ApiExtUtilsKt.optBoolean(resaleInfoElement.getAsJsonObject(), "resaleAllowed") : null;
        boolean resaleAllowed = optResaleAllowed != null ? optResaleAllowed : false;

        JsonElement transferInfoElement = ApiExtUtilsKt.optJsonObject(json, "transferInformation");
        Boolean optTransferAllowed = transferInfoElement != null
                ? ApiExtUtilsKt.optBoolean(transferInfoElement.getAsJsonObject(), "transferAllowed") : null;
        boolean transferAllowed = optTransferAllowed != null ? optTransferAllowed : false;

        JsonElement forwardInfoElement = ApiExtUtilsKt.optJsonObject(json, "forwardInformation");
        Boolean optForwardAllowed = forwardInfoElement != null
                ? ApiExtUtilsKt.optBoolean(forwardInfoElement.getAsJsonObject(), "forwardAllowed") : null;
        boolean forwardAllowed = optForwardAllowed != null ? optForwardAllowed : false;

        String priceCodePrintDescription = ApiExtUtilsKt.optString(json, "priceCodePrintDescription");
        String rowPrintDescription = ApiExtUtilsKt.optString(json, "rowPrintDescription");
        String sectionPrintDescription = ApiExtUtilsKt.optString(json, "sectionPrintDescription");
        String seatNeighborhood = ApiExtUtilsKt.optString(json, "seatNeighborhood");

        Boolean optIsGA = ApiExtUtilsKt.optBoolean(json, "isGA");
        boolean isGA = optIsGA != null ? optIsGA.booleanValue() : false;

        String description = ApiExtUtilsKt.optString(json, "description");
        String externalEntranceInfo = ApiExtUtilsKt.optString(json, "externalEntranceInfo");
        String externalSeatInfo1 = ApiExtUtilsKt.optString(json, "externalSeatInfo1");
        String externalSeatInfo2 = ApiExtUtilsKt.optString(json, "externalSeatInfo2");
        String flashBarcode = ApiExtUtilsKt.optString(json, "flashBarcode");

        // The scan time is built even when lastScannedDate is absent, so the AXSTime is always
        // non-null and may wrap a null string. It has no zone.
        AXSTime scannedDateTime = new AXSTime(ApiExtUtilsKt.optString(json, "lastScannedDate"), null);

        Boolean optBarcodeIsValid = ApiExtUtilsKt.optBoolean(json, "barcodeIsValid");
        boolean barcodeIsValid = optBarcodeIsValid != null ? optBarcodeIsValid.booleanValue() : false;

        String seatAttributes = ApiExtUtilsKt.optString(json, "seatAttributes");
        Long itemNumber = ApiExtUtilsKt.optLong(json, "itemNumber");
        String seatId = ApiExtUtilsKt.optString(json, "seatId");
        String primarySeatId = ApiExtUtilsKt.optString(json, "primarySeatId");

        Double minPrice = ApiExtUtilsKt.optDouble(json, "minAskPrice");
        // Rounding is applied only when a value exists; an absent minAskPrice or maxAskPrice stays
        // null instead of becoming 0.
        Double minAskPrice = minPrice != null
                ? Double.valueOf(ExtUtilsKt.round(minPrice.doubleValue(), PRICE_RANGE_PRECISION)) : null;

        Double maxPrice = ApiExtUtilsKt.optDouble(json, "maxAskPrice");
        Double maxAskPrice = maxPrice != null
                ? Double.valueOf(ExtUtilsKt.round(maxPrice.doubleValue(), PRICE_RANGE_PRECISION)) : null;

        JsonObject offerListingObj = ApiExtUtilsKt.optJsonObject(json, "offerListing");
        // An empty offerListing object ({}) is treated as absent, so the context is asked to
        // deserialize a listing only when the object has at least one member.
        if (offerListingObj != null) {
            boolean hasContent = offerListingObj.size() > 0;
            offerListingObj = hasContent ? offerListingObj : null;
        }
        AXSOfferListing offerListing = null;
        if (offerListingObj != null) {
            // Delegates to the context so that the adapter registered for AXSOfferListing does the
            // parsing.
            offerListing = (AXSOfferListing)context.deserialize((JsonElement) offerListingObj, AXSOfferListing.class);
        }

        // forwardInformation is read a second time here. The same object that supplied
        // forwardAllowed is deserialized through the context as the transfer recipient.
        JsonObject forwardInfoObj = ApiExtUtilsKt.optJsonObject(json, "forwardInformation");
        AXSTransferRecipient transferRecipient = null;
        if (forwardInfoObj != null) {
            transferRecipient = (AXSTransferRecipient)context.deserialize(forwardInfoObj, AXSTransferRecipient.class);
        }

        String primaryOrderId = ApiExtUtilsKt.optString(json, "primaryOrderId");

        JsonObject transferDateObj = ApiExtUtilsKt.optJsonObject(json, "transferStartDateTime");
        // Both start times are AXSTime values even when their objects are absent. They unwrap the
        // nested "scalar" string, and it stays null if the object or the key is missing.
        AXSTime transferStartDateTime = new AXSTime(
                transferDateObj != null ? ApiExtUtilsKt.optString(transferDateObj, "scalar") : null, null);

        JsonObject listingDateObj = ApiExtUtilsKt.optJsonObject(json, "listingStartDateTime");
        AXSTime listingStartDateTime = new AXSTime(
                listingDateObj != null ? ApiExtUtilsKt.optString(listingDateObj, "scalar") : null, null);

        AXSTicket.Refund refund = null;
        JsonObject refundObj = ApiExtUtilsKt.optJsonObject(json, "refund");
        // Once a refund object exists, RefundStatusId, RefundDeadlineDateUTC.scalar, AllowRefund
        // and AllowDonate are all required. Any missing key throws, because no get result is
        // null-checked.
        if (refundObj != null) {
            int refundStatusId = refundObj.get("RefundStatusId").getAsInt();
            AXSTicket.Refund.Status refundStatus = AXSTicket.Refund.Status.Companion.parse(refundStatusId);
            AXSTime refundDeadline = new AXSTime(
                    refundObj.get("RefundDeadlineDateUTC").getAsJsonObject().get("scalar").getAsString(), null);
            boolean allowRefund = refundObj.get("AllowRefund").getAsBoolean();
            boolean allowDonate = refundObj.get("AllowDonate").getAsBoolean();
            // The raw status id is passed alongside the parsed Refund.Status, so the numeric code
            // stays available even when parse does not map it.
            refund = new AXSTicket.Refund(refundStatus, refundStatusId, refundDeadline, allowRefund, allowDonate);
        }

        // itemPrice wins when present. For example, itemPrice 25.0 with unitPriceNet 22.5 gives
        // 25.0, only unitPriceNet 22.5 gives 22.5, and with neither the price is null.
        Double resolvedPrice = price != null ? price : unitPriceNet;

        // The arguments are positional and many share a type (String, boolean, AXSTime), so their
        // order must match the AXSTicket constructor exactly. A swap compiles but silently
        // mislabels fields.
        return new AXSTicket(id, barcodeValue, renderedTicketData, originalCustomerName, status,
                section, row, number, deliveryDelayed, isFlashSeat, isETicket, ticketName,
                isGA, description, resaleAllowed, transferAllowed, forwardAllowed,
                externalEntranceInfo, externalSeatInfo1, externalSeatInfo2, flashBarcode,
                scannedDateTime, barcodeIsValid, seatAttributes, priceCodePrintDescription,
                rowPrintDescription, sectionPrintDescription, seatNeighborhood, fulfillmentId,
                minAskPrice, maxAskPrice, itemNumber, seatId, primarySeatId, transferRecipient,
                offerListing, primaryOrderId, transferStartDateTime, listingStartDateTime, refund,
                resolvedPrice);
    }
}
