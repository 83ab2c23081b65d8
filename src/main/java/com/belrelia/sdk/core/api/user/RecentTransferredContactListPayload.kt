package com.belrelia.sdk.core.api.user

import xa.b_2

/**
 * The member id appears both here and inside postParameters; either may be null.
 */
data class RecentTransferredContactListPayload(
    val method: String,
    @b_2("user_access_token")
    val userAccessToken: String?,
    @b_2("user_email")
    val email: String?,
    @b_2("flash_member_id")
    val memberId: Long?,
    val path: String,
    @b_2("post_parameters")
    val postParameters: RecentTransferredContactListPostParams,
    @b_2("flash_region")
    val region: String?
)
