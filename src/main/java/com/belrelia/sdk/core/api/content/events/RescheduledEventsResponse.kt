/*
 * Paging meta plus a nullable event list, mapped by property name because no SerializedName is
 * set.
 */
package com.belrelia.sdk.core.api.content.events

import com.belrelia.sdk.core.event.models.Event

data class RescheduledEventsResponse(
    val meta: MetaInfo,
    val event: List<Event>?
)
