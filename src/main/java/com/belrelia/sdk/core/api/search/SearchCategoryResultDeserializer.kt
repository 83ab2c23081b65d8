/*
 * Turns a term-search JSON response into a SearchByCategoryResult, choosing which arrays to parse
 * from the response's topMatchCategory field. getCategory maps that string to a SearchCategory,
 * and deserialize then parses topMatch and the matching category array as typed lists through the
 * Gson context. Only the list for that one category is filled, and the other two stay null. The
 * total count always comes from meta.total, whatever the category.
 */
package com.belrelia.sdk.core.api.search

import com.belrelia.sdk.core.event.models.Event
import com.belrelia.sdk.core.performers.models.Artist
import com.belrelia.sdk.core.search.models.SearchCategory
import com.belrelia.sdk.core.venues.models.Venue
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class SearchCategoryResultDeserializer : JsonDeserializer<SearchByCategoryResult> {

    /**
     * The match ignores case, so "Venue" and "VENUE" both give Venue. Any other string gives
     * Unknown.
     */
    private fun getCategory(categoryStr: String): SearchCategory = when (categoryStr.lowercase()) {
        "artist" -> SearchCategory.Artist
        "event" -> SearchCategory.Event
        "venue" -> SearchCategory.Venue
        else -> SearchCategory.Unknown
    }

    override fun deserialize(element: JsonElement, typeOfT: Type,
                             context: JsonDeserializationContext): SearchByCategoryResult {

        val responseObject = element.asJsonObject
        // Precondition: meta must be a JSON object holding a numeric total. If meta is absent, the
        // cast fails and deserialization throws.
        val metaDataObject = responseObject.get("meta") as JsonObject
        val totalResultsCount = metaDataObject.get("total").asInt

        val topMatchElement = responseObject.get("topMatch")
        val topMatchCategoryElement = responseObject.get("topMatchCategory")

        // topMatchCategory must be present, because its string picks the branch. For example,
        // "artist" reads topMatch and artists and ignores any events or venues arrays in the body.
        val category = getCategory(topMatchCategoryElement.asString)
        var artists : List<Artist>? = null
        var events : List<Event>? = null
        var venues : List<Venue>? = null
        // Typed as List<Any> so the list from any branch fits, and it is exposed as Any? on the
        // result.
        var topMatchDeserializedResult: List<Any>? = null

        when (category) {

            SearchCategory.Event -> {
                // The TypeToken keeps the full generic type, so Gson builds Event elements rather
                // than generic maps.
                val eventsType = object : TypeToken<List<Event>?>() {}.type

                topMatchDeserializedResult = topMatchElement?.let {
                    context.deserialize<List<Event>>(it, eventsType)
                }
                // An empty top match is turned into null, so callers see null both for a missing
                // and for an empty topMatch. For example, "topMatch": [] gives topMatch = null.
                if (topMatchDeserializedResult?.isEmpty() == true) {
                    topMatchDeserializedResult = null
                }

                val eventsElement = responseObject.get("events")
                events = context.deserialize<List<Event>>(eventsElement, eventsType)
            }

            SearchCategory.Artist -> {
                val artistsType = object : TypeToken<List<Artist>?>() {}.type

                topMatchDeserializedResult = topMatchElement?.let {
                    context.deserialize<List<Artist>>(it, artistsType)
                }
                if (topMatchDeserializedResult?.isEmpty() == true) {
                    topMatchDeserializedResult = null
                }

                val artistsElement = responseObject.get("artists")
                artists = context.deserialize<List<Artist>>(artistsElement, artistsType)
            }

            SearchCategory.Venue -> {
                val venuesType = object : TypeToken<List<Venue>?>() {}.type

                topMatchDeserializedResult = topMatchElement?.let {
                    context.deserialize<List<Venue>>(it, venuesType)
                }
                if (topMatchDeserializedResult?.isEmpty() == true) {
                    topMatchDeserializedResult = null
                }

                val venuesElement = responseObject.get("venues")
                venues = context.deserialize<List<Venue>>(venuesElement, venuesType)
            }

            else -> Unit // Unsupported topMatchCategory
        }


        return SearchByCategoryResult (
                totalResultsCount = totalResultsCount,
                topMatch = topMatchDeserializedResult,
                artists = artists,
                events = events,
                venues = venues)
    }
}
