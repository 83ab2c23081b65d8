package com.belrelia.sdk.core.api.user.auth

import com.google.gson.annotations.SerializedName

/** Asks for a password reset mail to this address. */
internal data class ForgetPasswordPayload(
    @SerializedName("email") val email: String
)
