package com.belrelia.sdk.core.api.user

import xa.b_2

/**
 * Carries the current password alongside the new one; neither may be null.
 */
data class CreatePasswordPayload(
    @b_2("currpass")
    val currentPassword: String,
    @b_2("password")
    val newPassword: String,
)
