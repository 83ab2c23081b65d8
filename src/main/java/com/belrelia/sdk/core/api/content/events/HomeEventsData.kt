package com.belrelia.sdk.core.api.content.events

import com.belrelia.sdk.core.event.models.home.HomeEvent

/**
 * Data model for the Home Events data
 *
 * @property featuredEvents List of featured events
 * @property eventsNearYou List of nearby events
 * @property meta Meta information
 */
data class HomeEventsData(
    val featuredEvents: List<HomeEvent>,
    val eventsNearYou: List<HomeEvent>,
    val meta: MetaInfo
)
