/*
 * Builds GET request objects for the event content endpoints, each pairing a URL from buildUrl
 * with a query map and a reader that decodes the response stream with gson. Every request is
 * passed through addRequiredParameters before it is returned. Most methods target the Web API type
 * and use the default error reader; home events target the Batch type and decode errors as
 * AXSAuthorizationApiError. Both rescheduled searches go through one private builder that fixes
 * the search filters and changes only the sort order and paging.
 */
package com.belrelia.sdk.core.api.content.events

import com.belrelia.sdk.core.api.ApiType
import com.belrelia.sdk.core.api.AxsApiDelegate
import com.belrelia.sdk.core.api.token.AXSAuthorizationApiError
import com.belrelia.sdk.core.api.token.AuthorizedApi
import com.belrelia.sdk.core.event.models.ArraysTypeAdapterFactory
import com.belrelia.sdk.core.event.models.EventCategory
import com.belrelia.sdk.core.http.serializers.DateDeserializer
import com.belrelia.sdk.core.location.models.Location
import com.belrelia.sdk.core.models.AXSEventTicketingStatus
import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSRequest
import com.belrelia.sdk.core.utils.DateUtils
import com.google.gson.GsonBuilder
import com.google.gson.stream.JsonReader
import android.text.TextUtils
import java.io.InputStreamReader
import java.util.Date

class EventsApi(apiDelegate: AxsApiDelegate) : AuthorizedApi(apiDelegate) {
    companion object {
        private const val ENDPOINT_GET_HOME_EVENTS: String = "mobile/home"
        /**
         * Shares the "events" path with ENDPOINT_GET_EVENTS, so venue listings and general
         * listings differ only in their query parameters.
         */
        private const val ENDPOINT_GET_EVENTS_FOR_VENUE: String = "events"
        private const val ENDPOINT_GET_EVENTS: String = "events"
        /**
         * getEventById passes eventId as the extra buildUrl argument for this placeholder.
         */
        private const val ENDPOINT_GET_EVENT_BY_ID: String = "events/%s"
        private const val ENDPOINT_GET_RESCHEDULED_EVENTS:String = "rawSearch"

        /**
         * The codes of these statuses are joined with commas into the ticketingStatusIds filter of
         * every rescheduled search.
         */
        private val RESCHEDULED_STATUSES = listOf(
            AXSEventTicketingStatus.Rescheduled,
            AXSEventTicketingStatus.RescheduledAndVenueChange,
        )

    }


    /**
     * Registers DateDeserializer for Date fields and ArraysTypeAdapterFactory on top of whatever
     * the parent builder already configures, so these adapters apply to Date fields and arrays in
     * the response models read below.
     */
    override fun configureGson(builder: GsonBuilder): GsonBuilder{
        val gsonBuilder =  super.configureGson(builder)
        gsonBuilder.registerTypeAdapter(Date::class.java, DateDeserializer())
        val customTypeAdapterFactory = ArraysTypeAdapterFactory()
        gsonBuilder.registerTypeAdapterFactory(customTypeAdapterFactory)
        return gsonBuilder
    }

    /**
     * Requests a single event, including its promotions.
     *
     * @param eventId - Id of event requesting
     */
    fun getEventById(eventId: String): AXSRequest<EventsResponse, AXSApiError> {

        // The "includes=promotions" query asks for the event's promotions together with the event
        // itself.
        return AXSRequest(
            url = buildUrl(apiType = ApiType.Web,
                endpoint = ENDPOINT_GET_EVENT_BY_ID, eventId),
            method = AXSRequest.Method.GET,

            query = hashMapOf(
                "includes" to "promotions"
            ),
            responseReader = { stream ->
                gson.fromJson<EventsResponse>(JsonReader(InputStreamReader(stream)), EventsResponse::class.java)
            },
            errorReader = AXSRequest.defaultErrorReader,
        ).addRequiredParameters()
    }

    /**
     * page and rows are sent as decimal strings, and venueId is sent unchanged as the venue
     * filter.
     */
    fun getEventForVenue(page: Int,rows: Int,venueId: String):  AXSRequest<EventsResponse, AXSApiError> {
        return AXSRequest(
            url = buildUrl(apiType = ApiType.Web,
                endpoint = ENDPOINT_GET_EVENTS_FOR_VENUE),
            method = AXSRequest.Method.GET,
            query = hashMapOf(
                "page" to page.toString(),
                "rows" to rows.toString(),
                "venueId" to venueId
            ),
            responseReader = { stream ->
                gson.fromJson<EventsResponse>(JsonReader(InputStreamReader(stream)), EventsResponse::class.java)
            },
            errorReader = AXSRequest.defaultErrorReader,
        ).addRequiredParameters()
    }

    fun getEvents(categories: List<EventCategory>,page: Int,rows: Int,startDate: Date?,endDate: Date?,location: Location?):  AXSRequest<EventsResponse, AXSApiError> {
            // When startDate is null, the current UTC date-time string is used, so "start" is
            // always present while "end" is added only when endDate is given.
            val startDate = if (startDate == null) DateUtils.getCurrentUTCDateTimeString()
            else DateUtils.preFormatDate(startDate)
             val params = hashMapOf(
            "page" to page.toString(),
            "rows" to rows.toString(),
            "start" to startDate
             )
       endDate?.let { params["end"] = DateUtils.preFormatDate(it) }

       // Sends enum ordinals rather than names: categories declared at positions 0 and 2 give
       // "0,2". Reordering EventCategory therefore changes what is sent. An empty list sends an
       // empty value.
       params["majorCat"] = TextUtils.join(",", categories.map { it.ordinal })
       // Coordinates are sent only when a location is supplied; otherwise the query has no lat or
       // long keys.
       location?.let {
           params["lat"] = it.latitude.toString()
           params["long"] = it.longitude.toString()
       }
       return AXSRequest(
           url = buildUrl(apiType = ApiType.Web,
               endpoint = ENDPOINT_GET_EVENTS),
           method = AXSRequest.Method.GET,
           query = params,
           responseReader = { stream ->
               gson.fromJson<EventsResponse>(JsonReader(InputStreamReader(stream)), EventsResponse::class.java)
           },
           errorReader = AXSRequest.defaultErrorReader,
       ).addRequiredParameters()

   }

    /**
     * Builds the same query as getEvents, including the null-start fallback, but with no majorCat
     * category filter.
     */
    fun getEventsFrom(page: Int,rows: Int,startDate: Date?,endDate: Date?,location: Location?):  AXSRequest<EventsResponse, AXSApiError> {
        val startDate = if (startDate == null) DateUtils.getCurrentUTCDateTimeString()
        else DateUtils.preFormatDate(startDate)
        val params = hashMapOf(
            "page" to page.toString(),
            "rows" to rows.toString(),
            "start" to startDate
        )
        endDate?.let { params["end"] = DateUtils.preFormatDate(it) }
        location?.let {
            params["lat"] = it.latitude.toString()
            params["long"] = it.longitude.toString()
        }
        return AXSRequest(
            url = buildUrl(apiType = ApiType.Web,
                endpoint = ENDPOINT_GET_EVENTS),
            method = AXSRequest.Method.GET,
            query = params,
            responseReader = { stream ->
                gson.fromJson<EventsResponse>(JsonReader(InputStreamReader(stream)), EventsResponse::class.java)
            },
            errorReader = AXSRequest.defaultErrorReader,
        ).addRequiredParameters()

    }

    /**
     * Searches for rescheduled events.
     *
     * @param category Category to search, sent as the major event category
     * @param location The user's location used to sort the events
     * @param sort Sort order sent to the search
     */
    private fun getRescheduledEvents(category: EventCategory, location: Location?, sort: String, page :Int? = null, rows:Int? = null): AXSRequest<RescheduledEventsResponse, AXSApiError>{

        // The fixed filters v, type and axsTicketedEventsOnly go with every rescheduled search.
        // The category is sent as its enum ordinal, so it depends on the declaration order of
        // EventCategory.
        val query: HashMap<String,String> =  hashMapOf(
            "v" to "v2",
            "sort" to sort,
            "type" to "1",
            "axsTicketedEventsOnly" to "true",
            "majorEventCategories" to category.ordinal.toString(),
            "ticketingStatusIds" to RESCHEDULED_STATUSES.map { it.code }.joinToString(",")
        )

        // The country is added only when the location carries a non-null countryCode. Latitude and
        // longitude are sent whenever a location exists.
        if(location != null){
            query["lat"] = location.latitude.toString()
            query["long"] = location.longitude.toString()
            location.countryCode?.let { query["country"]= it }
        }

        // page and rows are each omitted from the query when null, which is the default for both
        // featured and non-featured searches unless a caller passes them.
        if(page != null){
            query["page"]= page.toString()
        }
        if(rows != null){
            query["rows"]= rows.toString()
        }


        return AXSRequest(
            url = buildUrl(apiType = ApiType.Web,
                endpoint = ENDPOINT_GET_RESCHEDULED_EVENTS),
            method = AXSRequest.Method.GET,
            query = query ,
            responseReader = { stream ->
                gson.fromJson<RescheduledEventsResponse>(JsonReader(InputStreamReader(stream)), RescheduledEventsResponse::class.java)
            },
            errorReader = AXSRequest.defaultErrorReader,
        ).addRequiredParameters()

    }

    /**
     * Does a search for featured rescheduled events
     *
     * @param category The category to search for events
     * @param location The location used to sort the events
     */
    fun getFeaturedRescheduledEvents(category: EventCategory, location: Location?): AXSRequest<RescheduledEventsResponse, AXSApiError>{
        // Music, Sport and Art each map to a featured sort key; any other category falls through
        // to an empty sort string, which is still sent as "sort".
        val sort: String = when (category) {
            EventCategory.Music -> "featured_music"
            EventCategory.Sport -> "featured_sport"
            EventCategory.Art -> "featured_family"
            else -> ""
        }
        return getRescheduledEvents(category, location,sort )
    }

    fun getNonFeaturedRescheduledEventsForCategory(category: EventCategory, location: Location?, page :Int? = null, rows:Int? = null): AXSRequest<RescheduledEventsResponse, AXSApiError> {
        // Uses the fixed sort "date,distance" and forwards the optional paging values unchanged.
        return getRescheduledEvents(category, location,"date,distance", page, rows)
    }



    /**
     * Unlike the other methods, this uses the Batch API type, and its errors are typed as
     * AXSAuthorizationApiError instead of AXSApiError.
     */
    fun getHomeEvents(page: Int,rows: Int,location: Location?):  AXSRequest<HomeEventsResponse, AXSAuthorizationApiError> {
        return AXSRequest(
            url = buildUrl(apiType = ApiType.Batch,
                endpoint = ENDPOINT_GET_HOME_EVENTS),
            method = AXSRequest.Method.GET,
            query = hashMapOf("page" to page.toString(),"rows" to rows.toString()).apply {
                // lat and long are added only when a location is given, so a null location sends
                // just page and rows.
                location?.let {
                    this["lat"] = it.latitude.toString()
                    this["long"] = it.longitude.toString()
                }
            },
            responseReader = { stream ->
                gson.fromJson<HomeEventsResponse>(JsonReader(InputStreamReader(stream)), HomeEventsResponse::class.java)
            },
            errorReader =  { input , code ->
                AXSAuthorizationApiError::class.java.newInstance().apply {
                    // Creates a fresh AXSAuthorizationApiError through its no-argument constructor
                    // and fills it from the error body and the code handed to the reader.
                    parse(input, code)
                }
            },
        ).addRequiredParameters()


    }

}
