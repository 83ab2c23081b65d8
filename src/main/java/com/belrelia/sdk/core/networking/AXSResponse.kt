package com.belrelia.sdk.core.networking

/** What a request gave: the read data or the read error, and the HTTP code (-1 when none came). */
data class AXSResponse<Data, Error>(
    val data: Data?,
    val error: Error?,
    val responseCode: Int
)
