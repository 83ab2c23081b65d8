package com.belrelia.sdk.core.api.user.auth

import com.google.gson.annotations.SerializedName

/** Sign-in with the Facebook user id and token the app got. */
internal data class FacebookSignInPayload(
    @SerializedName("facebook_user_id") val facebookUserId: String,
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("axs_client_id") val axsClientId: String,
    @SerializedName("axs_client_secret") val axsClientSecret: String
)
