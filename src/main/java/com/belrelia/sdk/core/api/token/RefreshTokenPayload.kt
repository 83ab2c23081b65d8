/*
 * Groups the grant type, client credentials and refresh token for a token-refresh request.
 */
package com.belrelia.sdk.core.api.token

data class RefreshTokenPayload(
    val grant_type: String,
    val client_id: String,
    val client_secret: String,
    val refresh_token: String
)
