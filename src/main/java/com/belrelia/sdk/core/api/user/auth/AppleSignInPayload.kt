package com.belrelia.sdk.core.api.user.auth

import com.google.gson.annotations.SerializedName

/** Sign-in with the code Apple gave the app. */
internal data class AppleSignInPayload(
    @SerializedName("axs_client_id") val axsClientId: String,
    @SerializedName("axs_client_secret") val axsClientSecret: String,
    @SerializedName("apple_code") val appleCode: String,
    @SerializedName("redirect_uri") val redirectUri: String
)
