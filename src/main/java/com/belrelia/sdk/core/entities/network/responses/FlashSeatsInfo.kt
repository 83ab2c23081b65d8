package com.belrelia.sdk.core.entities.network.responses

/** A Flash account to look up: its ids, its region (the current one when null) and its token. */
data class FlashSeatsInfo @JvmOverloads constructor(
    val memberId: Long,
    var mobileId: Long,
    val regionId: String?,
    var token: String? = null
)
