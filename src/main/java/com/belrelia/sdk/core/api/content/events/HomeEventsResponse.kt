/*
 * Gson-mapped home screen payload with two optional sections; each accessor turns a missing
 * section into an empty list, so callers never see null.
 */
package com.belrelia.sdk.core.api.content.events

import com.belrelia.sdk.core.event.models.home.HomeEvent

import com.google.gson.annotations.SerializedName

data class HomeEventsResponse(
    @SerializedName("featuredEvents")
    private val featuredEvents: EventsWrapper?,

    @SerializedName("eventsNearYou")
    private val eventsNearYou: EventsNearYouWrapper?
) {
    fun getFeaturedEvents(): List<HomeEvent> = featuredEvents?.events ?: emptyList()

    fun getEventsNearYou(): List<HomeEvent> = eventsNearYou?.events ?: emptyList()

    /**
     * Paging meta is read only from the near-you section; when that section is missing, a MetaInfo
     * with total, rows and page all 0 is returned.
     */
    fun getMeta(): MetaInfo = eventsNearYou?.meta ?: MetaInfo(total = 0, rows = 0, page = 0)

    data class EventsWrapper(
        @SerializedName("events")
        val events: List<HomeEvent>
    )

    data class EventsNearYouWrapper(
        @SerializedName("meta")
        val meta: MetaInfo,

        @SerializedName("events")
        val events: List<HomeEvent>
    )
}
