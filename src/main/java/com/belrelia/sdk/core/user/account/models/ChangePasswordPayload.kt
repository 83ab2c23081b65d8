package com.belrelia.sdk.core.user.account.models

import com.google.gson.annotations.SerializedName

/** A new password for an account that has none yet. */
data class ChangePasswordPayload(
    @SerializedName("password")
    val newPassword: String
)
