/*
 * Builds an AXSEvent from one event JSON object, as a Gson JsonDeserializer. The title block, its
 * eventTitleText and the venue are required, and a missing one fails fast through the Kotlin null
 * checks. Every other field is read through the ApiExtUtilsKt opt helpers: absent flags become
 * false, an absent ticketing status becomes Unknown, and absent strings stay null. The venue is
 * handed back to the Gson context, so it goes through whatever adapter that context has registered
 * for AXSVenue.
 */
package com.belrelia.sdk.core.api.user.tickets;

import com.belrelia.sdk.core.api.ApiExtUtilsKt;
import com.belrelia.sdk.core.models.AXSEvent;
import com.belrelia.sdk.core.models.AXSEventTicketingStatus;
import com.belrelia.sdk.core.models.AXSTime;
import com.belrelia.sdk.core.models.AXSVenue;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import util.IdHelper;

public final class EventDeserializer implements JsonDeserializer<AXSEvent> {

    @Override
    public AXSEvent deserialize(JsonElement root, Type type, JsonDeserializationContext context) {
        Intrinsics.checkNotNullParameter(root, "root");
        Intrinsics.checkNotNullParameter(context, "context");

        // getAsJsonObject throws if the root is not a JSON object. Gson's JsonObject.get returns
        // null for an absent key, so the check on the next "title" lookup turns a missing title
        // block into an immediate exception rather than a later failure.
        JsonObject json = root.getAsJsonObject();

        JsonElement titleElement = json.get("title");
        Intrinsics.checkNotNullExpressionValue(titleElement, "json[\"title\"]");
        JsonObject titleJson = titleElement.getAsJsonObject();

        JsonElement titleTextElement = titleJson.get("eventTitleText");
        Intrinsics.checkNotNullExpressionValue(titleTextElement, "title[\"eventTitleText\"]");
        String titleText = titleTextElement.getAsString();

        // The raw UTC string is kept in a local because it serves twice: as input for a generated
        // id and for the UTC AXSTime below.
        String eventDateTimeUTC = ApiExtUtilsKt.optString(json, "eventDateTimeUTC");
        String id = ApiExtUtilsKt.optString(json, "eventId");
        // When the payload has no eventId, an id is derived from the title text and the UTC date
        // string, which may itself be null here. Two events with the same title and UTC time would
        // therefore get the same derived id.
        if (id == null) {
            id = IdHelper.createId(titleText, eventDateTimeUTC);
        }

        Intrinsics.checkNotNullExpressionValue(titleText, "titleText");
        String titlePresentedBy = ApiExtUtilsKt.optString(titleJson, "presentedByText");
        String titleSupporting = ApiExtUtilsKt.optString(titleJson, "supportingText");
        // The local event time and the door time are both paired with eventDateTimeZone; the
        // payload carries no separate door time zone.
        AXSTime eventDateTime = new AXSTime(
                ApiExtUtilsKt.optString(json, "eventDateTime"),
                ApiExtUtilsKt.optString(json, "eventDateTimeZone")
        );
        // The UTC variants are labelled with the literal zone "UTC" instead of a zone read from
        // the payload.
        AXSTime eventDateTimeUtc = new AXSTime(eventDateTimeUTC, "UTC");
        AXSTime doorDateTime = new AXSTime(
                ApiExtUtilsKt.optString(json, "doorDateTime"),
                ApiExtUtilsKt.optString(json, "eventDateTimeZone")
        );
        AXSTime doorDateTimeUtc = new AXSTime(ApiExtUtilsKt.optString(json, "doorDateTimeUTC"), "UTC");

        JsonElement venueElement = json.get("venue");
        Intrinsics.checkNotNullExpressionValue(venueElement, "json[\"venue\"]");
        // Nested deserialization goes through the context so that the venue is parsed by the
        // adapter the caller registered. A missing "venue" key fails at the null check before this
        // call is reached.
        Object venueObj = context.deserialize(venueElement.getAsJsonObject(), AXSVenue.class);
        Intrinsics.checkNotNullExpressionValue(venueObj, "context.deserialize(json\u2026ct, AXSVenue::class.java)");
        AXSVenue venue = (AXSVenue) venueObj;

        // The image URL is the file_name inside relatedMedia under the key "17". If relatedMedia
        // is missing, or that key is missing, it stays null.
        String imageURL = null;
        JsonObject relatedMedia = ApiExtUtilsKt.optJsonObject(json, "relatedMedia");
        JsonObject imageObj = relatedMedia != null ? ApiExtUtilsKt.optJsonObject(relatedMedia, "17") : null;
        if (imageObj != null) {
            imageURL = ApiExtUtilsKt.optString(imageObj, "file_name");
        }

        String descriptionText = ApiExtUtilsKt.optString(json, "description");
        // Absent booleans default to false. This holds here and for livestreamEnabled and
        // isEventStub below.
        Boolean dateOnlyValue = ApiExtUtilsKt.optBoolean(json, "dateOnly");
        boolean dateOnly = dateOnlyValue != null ? dateOnlyValue.booleanValue() : false;

        Boolean livestreamEnabledValue = ApiExtUtilsKt.optBoolean(json, "livestreamEnabled");
        boolean livestreamEnabled = livestreamEnabledValue != null ? livestreamEnabledValue.booleanValue() : false;

        String livestreamURL = ApiExtUtilsKt.optString(json, "livestreamUrl");

        JsonObject ticketingObj = ApiExtUtilsKt.optJsonObject(json, "ticketing");
        // The status falls back to Unknown in three cases: there is no ticketing object, there is
        // no statusId, or parse returns null for an unrecognised id.
        AXSEventTicketingStatus ticketingStatus;
        if (ticketingObj != null) {
            Number statusIdValue = ApiExtUtilsKt.optInt(ticketingObj, "statusId");
            if (statusIdValue != null) {
                int statusId = statusIdValue.intValue();
                AXSEventTicketingStatus parsedStatus = AXSEventTicketingStatus.Companion.parse(statusId);
                ticketingStatus = parsedStatus != null ? parsedStatus : AXSEventTicketingStatus.Unknown;
            } else {
                ticketingStatus = AXSEventTicketingStatus.Unknown;
            }
        } else {
            ticketingStatus = AXSEventTicketingStatus.Unknown;
        }

        Boolean isEventStubValue = ApiExtUtilsKt.optBoolean(json, "isEventStub");
        boolean isEventStub = isEventStubValue != null ? isEventStubValue.booleanValue() : false;

        String ticketBack = null;
        JsonObject ticketBackObj = ApiExtUtilsKt.optJsonObject(json, "ticketBack");
        if (ticketBackObj != null) {
            ticketBack = ApiExtUtilsKt.optString(ticketBackObj, "text");
        }

        // This list goes into the constructor as built here.
        ArrayList arrayList = new ArrayList();
        JsonObject ticketing2 = ApiExtUtilsKt.optJsonObject(json, "ticketing");
        // Both contiguity flags come from the same ticketing object read above and default to
        // false when that object or the key is missing.
        boolean listingContiguous = false;
        if (ticketing2 != null) {
            Boolean listingContiguousValue = ApiExtUtilsKt.optBoolean(ticketing2, "listingContiguous");
            if (listingContiguousValue != null) {
                listingContiguous = listingContiguousValue.booleanValue();
            }
        }

        JsonObject ticketing3 = ApiExtUtilsKt.optJsonObject(json, "ticketing");
        boolean transferContiguous = false;
        if (ticketing3 != null) {
            Boolean transferContiguousValue = ApiExtUtilsKt.optBoolean(ticketing3, "transferContiguous");
            if (transferContiguousValue != null) {
                transferContiguous = transferContiguousValue.booleanValue();
            }
        }

        // The arguments are positional, so their order must match the AXSEvent constructor
        // exactly. Swapping two same-typed values, such as the AXSTime pairs or the booleans,
        // would still compile.
        return new AXSEvent(id, titleText, titlePresentedBy, titleSupporting, eventDateTime, eventDateTimeUtc,
                doorDateTime, doorDateTimeUtc, venue, imageURL, descriptionText, dateOnly, livestreamEnabled,
                livestreamURL, ticketingStatus, isEventStub, ticketBack, arrayList, listingContiguous, transferContiguous);
    }
}
