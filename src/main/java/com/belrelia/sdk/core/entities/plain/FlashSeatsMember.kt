package com.belrelia.sdk.core.entities.plain

/** A Flash account linked to the signed-in user. */
data class FlashSeatsMember(
    val memberId: Long,
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val mobileId: Long,
    val token: String?,
    val regionId: String?
)
