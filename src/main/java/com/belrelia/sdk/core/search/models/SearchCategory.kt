package com.belrelia.sdk.core.search.models

/** What a search looks for. */
enum class SearchCategory {
    Artist,
    Event,
    Venue,
    Unknown
}
