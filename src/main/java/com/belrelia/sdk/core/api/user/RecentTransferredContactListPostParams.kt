/*
 * Holds the post parameters for the contact-list call: a nullable member id and a required site
 * skin id.
 */
package com.belrelia.sdk.core.api.user

import com.google.gson.annotations.SerializedName

data class RecentTransferredContactListPostParams(
    @SerializedName("MemberId")
    val memberId: Long?,
    @SerializedName("SiteSkinId")
    val siteSkinId: Int
)
