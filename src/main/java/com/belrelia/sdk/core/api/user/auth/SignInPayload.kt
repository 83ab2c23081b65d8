package com.belrelia.sdk.core.api.user.auth

import com.google.gson.annotations.SerializedName

/** Email sign-in: the user's credentials and the client's. */
internal data class SignInPayload(
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String,
    @SerializedName("client_id") val clientId: Int,
    @SerializedName("client_secret_id") val clientSecretId: String,
    @SerializedName("axs_client_id") val axsClientId: String,
    @SerializedName("axs_client_secret") val axsClientSecret: String
)
