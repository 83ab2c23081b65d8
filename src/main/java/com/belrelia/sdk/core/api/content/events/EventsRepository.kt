/*
 * Turns an `EventsApi` supplier into deferred `AXSCall` objects that fetch events and reshape the
 * responses. Most methods build an outer `AXSCall` whose body runs an inner `AXSCall` with
 * `executeAsync`. It then copies that result's data, error and response code into an `AXSRequest`
 * of a narrower type. The `Long`-id overloads turn the id into a string and delegate to the string
 * versions.
 */
package com.belrelia.sdk.core.api.content.events

import com.belrelia.sdk.core.api.token.AXSAuthorizationApiError
import com.belrelia.sdk.core.event.models.Event
import com.belrelia.sdk.core.event.models.EventCategory
import com.belrelia.sdk.core.location.models.Location
import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSCall
import com.belrelia.sdk.core.networking.AXSRequest
import java.util.Date

/**
 * `apiProvider` is only invoked inside call bodies, so the `EventsApi` is obtained each time a
 * call runs, not when the repository is built.
 */
class EventsRepository(private val apiProvider: () -> EventsApi) {

    fun getEventsWithPage(page: Int, rows: Int, location: Location?) : AXSCall<HomeEventsData, AXSAuthorizationApiError> {
        return AXSCall {
            val response = AXSCall { apiProvider.invoke().getHomeEvents(page = page, rows = rows, location = location) }.executeAsync()

            // When the response has no data, no `HomeEventsData` is built; the result carries only
            // the error and response code.
            val eventsData = response.data?.let {
                HomeEventsData(it.getFeaturedEvents(), it.getEventsNearYou(), it.getMeta())
            }

            AXSRequest(eventsData, response.error, response.responseCode)
        }
    }

    fun getEventsFrom(page:Int, rows:Int, start: Date?, end: Date?, location: Location?): AXSCall<List<Event>, AXSApiError> {
        return AXSCall {
            val response = AXSCall { apiProvider.invoke().getEventsFrom(page, rows, start, end, location) }.executeAsync()
            AXSRequest(response.data?.events, response.error, response.responseCode)
        }
    }

    fun getEventsForVenue(venueId: String, page: Int, rows: Int): AXSCall<List<Event>, AXSApiError> {

        return AXSCall {
            val response = AXSCall {
                apiProvider.invoke().getEventForVenue(
                    page = page,
                    rows = rows,
                    venueId = venueId
                )
            }.executeAsync()
            AXSRequest(response.data?.events, response.error, response.responseCode)
        }

    }

    fun getEventsForCategories(categories: List<EventCategory>, page: Int, rows: Int,
    start: Date?, end: Date?, location: Location?): AXSCall<EventsResponse, AXSApiError> {

        return AXSCall {
            // Unlike its neighbours, this returns the API's `EventsResponse` as is, with no inner
            // call and no reshaping.
            apiProvider.invoke().getEvents(categories, page, rows, start, end, location)
        }
    }

    fun getEventById(eventId: String): AXSCall<Event, AXSApiError> {
        return AXSCall {
            val response = AXSCall { apiProvider.invoke().getEventById(eventId) }.executeAsync()
            // The response may hold several events, and only the one whose `stringId` equals
            // `eventId` is kept. With no match, data is null even when there is no error.
            AXSRequest(response.data?.events?.find { it.stringId == eventId }, response.error, response.responseCode)
        }
    }

    fun getFeaturedRescheduledEventsForCategory(category: EventCategory, location: Location?): AXSCall<List<Event>, AXSApiError> {
        return AXSCall {
            val response = AXSCall { apiProvider.invoke().getFeaturedRescheduledEvents(category, location) }.executeAsync()
            // Missing data gives an empty list rather than null, so callers get a list whenever
            // data is read.
            AXSRequest(response.data?.event ?: emptyList(), response.error, response.responseCode)
        }
    }

    fun getRescheduledEventsForCategory(category: EventCategory, page: Int, rows: Int, location: Location?): AXSCall<List<Event>, AXSApiError> {
        return AXSCall {
            val response = AXSCall { apiProvider.invoke().getNonFeaturedRescheduledEventsForCategory(category, location, page, rows) }.executeAsync()
            AXSRequest(response.data?.event ?: arrayListOf(), response.error, response.responseCode)
        }
    }

    fun getRescheduledEventsCountForCategory(category: EventCategory, location: Location?): AXSCall<Int, AXSApiError> {
        return AXSCall {
            val response = AXSCall { apiProvider.invoke().getNonFeaturedRescheduledEventsForCategory(category, location) }.executeAsync()
            // Calls the same endpoint as the paged method but without page or rows, and reads only
            // `meta.total`. The count is 0 when data or meta is absent.
            AXSRequest(response.data?.meta?.total ?: 0, response.error, response.responseCode)
        }
    }

    fun getEventById(eventId: Long): AXSCall<Event, AXSApiError> {
        // For example, `42L` becomes `"42"` and is matched against `stringId` by the string
        // overload.
        return getEventById(eventId.toString())
    }

    fun getEventsForVenue(venueId: Long, page: Int, rows: Int): AXSCall<List<Event>, AXSApiError> {
        return getEventsForVenue(venueId.toString(), page, rows)
    }

}
