/*
 * Turns one offer-listing JSON object into an AXSOfferListing. Only listingId is required. The
 * price defaults to 0, the two timestamps default to an empty AXSTime, and the split and
 * expiration formats stay null when absent. Timestamps arrive as objects wrapping a "scalar"
 * string and are unwrapped by the private asTime helper.
 */
package com.belrelia.sdk.core.api.user.tickets;

import com.belrelia.sdk.core.api.ApiExtUtilsKt;
import com.belrelia.sdk.core.models.AXSOfferListing;
import com.belrelia.sdk.core.models.AXSTime;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

public final class ListingDeserializer implements JsonDeserializer<AXSOfferListing> {

    /**
     * Expects an object whose "scalar" member holds the time string and fails if that member is
     * missing. No zone is available, so the AXSTime is built with a null zone.
     */
    private final AXSTime asTime(JsonElement element) {
        JsonObject json = element.getAsJsonObject();
        JsonElement scalarElement = json.get("scalar");
        Intrinsics.checkNotNullExpressionValue(scalarElement, "json[\"scalar\"]");
        String scalar = scalarElement.getAsString();
        return new AXSTime(scalar, null);
    }

    @Override
    public AXSOfferListing deserialize(JsonElement root, Type type, JsonDeserializationContext context) {
        Intrinsics.checkNotNullParameter(root, "root");
        Intrinsics.checkNotNullParameter(context, "context");

        JsonObject json = root.getAsJsonObject();

        // listingId is mandatory: a missing key throws at the null check, and the value must be
        // readable as a string.
        JsonElement listingIdElement = json.get("listingId");
        Intrinsics.checkNotNullExpressionValue(listingIdElement, "json[\"listingId\"]");
        String listingId = listingIdElement.getAsString();
        Intrinsics.checkNotNullExpressionValue(listingId, "json[\"listingId\"].asString");

        Float pricePerTicketValue = ApiExtUtilsKt.optFloat(json, "pricePerTicket");
        // An absent pricePerTicket becomes 0f, so a free listing and a listing with no price in
        // the payload look the same to callers.
        float pricePerTicket = pricePerTicketValue != null ? pricePerTicketValue.floatValue() : 0f;

        JsonObject createdJson = ApiExtUtilsKt.optJsonObject(json, "createdDateTime");
        // Falls back to the no-argument AXSTime when the object is absent, not an AXSTime with a
        // null string. Expiry below behaves the same way.
        AXSTime createdDateTime = createdJson != null ? asTime(createdJson) : new AXSTime();

        JsonObject expireJson = ApiExtUtilsKt.optJsonObject(json, "expireDateTime");
        AXSTime expireDateTime = expireJson != null ? asTime(expireJson) : new AXSTime();

        // Both enums are parsed from integer codes. Each stays null when its key is missing;
        // otherwise it holds whatever the Companion parse returns for that code.
        AXSOfferListing.SplitFormat splitFormat = null;
        Number splitFormatValue = ApiExtUtilsKt.optInt(json, "splitFormat");
        if (splitFormatValue != null) {
            splitFormat = AXSOfferListing.SplitFormat.Companion.parse(splitFormatValue.intValue());
        }

        AXSOfferListing.ExpirationFormat expirationFormat = null;
        Number expirationFormatValue = ApiExtUtilsKt.optInt(json, "expirationFormat");
        if (expirationFormatValue != null) {
            expirationFormat = AXSOfferListing.ExpirationFormat.Companion.parse(expirationFormatValue.intValue());
        }

        String sellerNotes = ApiExtUtilsKt.optString(json, "sellerNotes");
        // The constructor puts sellerNotes before expireDateTime and takes expirationFormat before
        // splitFormat, which differs from the order the fields are read above.
        return new AXSOfferListing(listingId, pricePerTicket, createdDateTime, sellerNotes, expireDateTime, expirationFormat, splitFormat);
    }
}
