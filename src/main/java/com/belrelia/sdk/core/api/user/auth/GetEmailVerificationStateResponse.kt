/*
 * Maps the JSON field email_verified onto the verified property.
 */
package com.belrelia.sdk.core.api.user.auth

import com.google.gson.annotations.SerializedName

data class GetEmailVerificationStateResponse(
    @SerializedName(value = "email_verified")
    val verified: Boolean)
