/*
 * Sets unauthorized on the error requestDonationBody returns when no profile or user id exists.
 */
package com.belrelia.sdk.core.api.user.tickets

import com.belrelia.sdk.core.api.token.AXSAuthorizationApiError

internal object RequestDonationUnauthorized : (AXSAuthorizationApiError) -> Unit {
    override fun invoke(apiError: AXSAuthorizationApiError) {
        apiError.unauthorized = true
    }
}
