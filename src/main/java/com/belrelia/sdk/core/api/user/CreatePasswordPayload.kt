/*
 * Pairs the current and new password under the short JSON keys currpass and password.
 */
package com.belrelia.sdk.core.api.user

import com.google.gson.annotations.SerializedName

data class CreatePasswordPayload(
    @SerializedName("currpass")
    val currentPassword: String,
    @SerializedName("password")
    val newPassword: String,
)
