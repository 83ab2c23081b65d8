package com.belrelia.sdk.core.api.content.events

import com.belrelia.sdk.core.event.models.Event

/**
 * Response object for the "events" endpoint
 *
 * @property meta Meta information
 * @property events List of events
 */
data class EventsResponse(
    val meta: MetaInfo,
    val events: List<Event>
)
