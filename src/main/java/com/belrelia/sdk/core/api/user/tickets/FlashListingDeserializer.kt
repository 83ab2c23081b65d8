/*
 * Gson deserializer that builds an AXSOfferListing from the first entry of the response's
 * listing.OfferListings array. Date strings are cut down to their first run of digits and divided
 * by 1000 before being wrapped in AXSTime. A missing expiration format falls back to Unknown.
 */
package com.belrelia.sdk.core.api.user.tickets

import com.belrelia.sdk.core.api.optInt
import com.belrelia.sdk.core.api.optString
import com.belrelia.sdk.core.models.AXSOfferListing
import com.belrelia.sdk.core.models.AXSTime
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal class FlashListingDeserializer : JsonDeserializer<AXSOfferListing> {

    companion object {
        /**
         * Matches the first run of digits only, so signs and all other characters are dropped.
         */
        private val dateRegex = "\\d+".toRegex()
    }

    override fun deserialize(
        root: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): AXSOfferListing {
        // Only the first offer is read, and an empty array makes the get(0) call throw.
        val listing = root.asJsonObject["listing"]
        val offer = listing
            .asJsonObject["OfferListings"]
            .asJsonArray[0].asJsonObject
        // A missing id, price or split format throws; the other fields may be null.
        return AXSOfferListing(
            id = offer["OfferListingId"].asString,
            pricePerTicket = offer["AskPrice"].asFloat,
            created = AXSTime(parseDateToTimeStamp(offer.optString("CreateDateTime"))),
            expires = AXSTime(parseDateToTimeStamp(offer.optString("ExpireDateTime"))),
            notes = offer.optString("SellerNotes"),
            expirationFormat = offer.optInt("ExpireFormat")
                ?.let { AXSOfferListing.ExpirationFormat.parse(it) } ?: AXSOfferListing.ExpirationFormat.Unknown,
            splitFormat = AXSOfferListing.SplitFormat.parse(offer["SplitFormat"].asInt)
        )
    }

    /**
     * For example, "x1234567y" gives 1234567, and integer division then gives 1234. Null input or
     * a string with no digits gives null. A digit run too long for a Long throws.
     */
    private fun parseDateToTimeStamp(dateString: String?): Long? {
        return dateString?.let { input ->
            dateRegex
                .find(input)
                ?.value
                ?.toLong()
                ?.div(1000)
        }
    }
}
