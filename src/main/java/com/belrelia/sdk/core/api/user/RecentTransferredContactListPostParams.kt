package com.belrelia.sdk.core.api.user

import xa.b_2

/**
 * The member id may be null, but the site skin id is required.
 */
data class RecentTransferredContactListPostParams(
    @b_2("MemberId")
    val memberId: Long?,
    @b_2("SiteSkinId")
    val siteSkinId: Int
)
