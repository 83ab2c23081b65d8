package com.belrelia.sdk.core.api.user.auth

import com.belrelia.sdk.core.location.models.Location
import com.google.gson.annotations.SerializedName

/** Email sign-up: the new account, the accepted legal pages and the client's credentials. */
internal data class MigrateSignUpPayload(
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String,
    @SerializedName("client_id") val clientId: Int,
    @SerializedName("client_secret_id") val clientSecretId: String,
    @SerializedName("axs_client_id") val axsClientId: String,
    @SerializedName("axs_client_secret") val axsClientSecret: String,
    @SerializedName("firstname") val firstname: String,
    @SerializedName("lastname") val lastname: String,
    @SerializedName("tc_url") val tcUrl: String,
    @SerializedName("privacy_url") val privacyUrl: String,
    @SerializedName("marketing_optin") val marketingOptin: Boolean,
    @SerializedName("location") val location: Location?
)
