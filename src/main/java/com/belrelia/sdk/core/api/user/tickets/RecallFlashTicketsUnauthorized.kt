/*
 * Sets unauthorized on an AXSAuthorizationApiError; recallFlashTicketsBody uses it when no profile
 * or user id exists.
 */
package com.belrelia.sdk.core.api.user.tickets

import com.belrelia.sdk.core.api.token.AXSAuthorizationApiError

internal object RecallFlashTicketsUnauthorized : (AXSAuthorizationApiError) -> Unit {
    override fun invoke(error: AXSAuthorizationApiError) {
        error.unauthorized = true
    }
}
