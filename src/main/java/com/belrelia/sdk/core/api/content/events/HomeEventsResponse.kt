package com.belrelia.sdk.core.api.content.events

import com.belrelia.sdk.core.event.models.home.HomeEvent

import xa.b_2

internal data class HomeEventsResponse(
    @b_2("featuredEvents")
    private val featuredEvents: EventsWrapper?,

    @b_2("eventsNearYou")
    private val eventsNearYou: EventsNearYouWrapper?
) {
    /**
     * A missing featuredEvents section gives an empty list, not null.
     */
    fun getFeaturedEvents(): List<HomeEvent> = featuredEvents?.events ?: emptyList()

    fun getEventsNearYou(): List<HomeEvent> = eventsNearYou?.events ?: emptyList()

    /**
     * Paging info comes only from eventsNearYou. Without that section, an all-zero MetaInfo stands
     * in, so callers never get null.
     */
    fun getMeta(): MetaInfo = eventsNearYou?.meta ?: MetaInfo(total = 0, rows = 0, page = 0)

    internal data class EventsWrapper(
        @b_2("events")
        val events: List<HomeEvent>
    )

    internal data class EventsNearYouWrapper(
        @b_2("meta")
        val meta: MetaInfo,

        @b_2("events")
        val events: List<HomeEvent>
    )
}
