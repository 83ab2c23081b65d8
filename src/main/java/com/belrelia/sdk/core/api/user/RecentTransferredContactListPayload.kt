/*
 * Describes a call by its method and path, with nested post parameters. It also carries an
 * optional user token, email, member id and region, and Gson by default drops null values when
 * writing JSON.
 */
package com.belrelia.sdk.core.api.user

import com.google.gson.annotations.SerializedName

data class RecentTransferredContactListPayload(
    val method: String,
    @SerializedName("user_access_token")
    val userAccessToken: String?,
    @SerializedName("user_email")
    val email: String?,
    @SerializedName("flash_member_id")
    val memberId: Long?,
    val path: String,
    @SerializedName("post_parameters")
    val postParameters: RecentTransferredContactListPostParams,
    @SerializedName("flash_region")
    val region: String?
)
