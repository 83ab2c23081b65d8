package com.belrelia.sdk.core.api.user.auth

import com.google.gson.annotations.SerializedName

/** Sign-in with the token Blizzard gave the app. */
internal data class BlizzardSignInPayload(
    @SerializedName("blizzard_id") val blizzardId: String,
    @SerializedName("redirect_uri") val redirectUri: String,
    @SerializedName("axs_client_id") val axsClientId: String,
    @SerializedName("axs_client_secret") val axsClientSecret: String
)
