package com.belrelia.sdk.core.api.user.auth

import xa.b_2

/**
 * Unlike the sign-in response, verified is non-null and has no default.
 */
data class GetEmailVerificationStateResponse(
    @b_2(value = "email_verified")
    val verified: Boolean)
