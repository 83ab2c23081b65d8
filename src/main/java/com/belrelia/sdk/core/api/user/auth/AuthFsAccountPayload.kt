/*
 * Immutable, non-null email and password pair carried as one value.
 */
package com.belrelia.sdk.core.api.user.auth

internal data class AuthFsAccountPayload(
    val email: String,
    val password: String
)
