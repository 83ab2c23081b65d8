package com.belrelia.sdk.core.api.user

import xa.b_2

/**
 * One non-null list of contacts; each entry has the three non-null contact fields.
 */
data class RecentTransferredContactListResponse(
    @b_2("BuddyList")
    val transferredContactList: List<AXSRecentContact>
)
