package com.belrelia.sdk.core.api.content.events

import xa.b_2

/**
 * Paging counts for an events list. All fields are zero when HomeEventsResponse has no near-you
 * section.
 */
internal data class MetaInfo(
    @b_2("total")
    val total: Int,

    @b_2("rows")
    val rows: Int,

    @b_2("page")
    val page: Int
)
