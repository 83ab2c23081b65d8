package com.belrelia.sdk.core.api.user.bank

import com.google.gson.annotations.SerializedName

/** Asks the gateway (method and path choose the service) to store a card for a Flash member. */
data class AddCreditCardPayload(
    @SerializedName("user_access_token")
    val token: String?,
    @SerializedName("user_email")
    val email: String,
    val method: String,
    val path: String,
    @SerializedName("flash_member_id")
    val memberId: Long,
    @SerializedName("flash_region")
    val region: String,
    @SerializedName("parameters")
    val params: AddCreditCardParamPayload
)
