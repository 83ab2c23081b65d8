/*
 * Reads the BuddyList array into a list of contacts, each one mapped as AXSRecentContact.
 */
package com.belrelia.sdk.core.api.user

import com.google.gson.annotations.SerializedName

data class RecentTransferredContactListResponse(
    @SerializedName("BuddyList")
    val transferredContactList: List<AXSRecentContact>
)
