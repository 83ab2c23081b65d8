/*
 * Callback that sets the unauthorized flag on the passed authorization error, changing it in
 * place.
 */
package com.belrelia.sdk.core.api.user.tickets

import com.belrelia.sdk.core.api.token.AXSAuthorizationApiError

internal object GetSellerFeesUserIdUnauthorized : (AXSAuthorizationApiError) -> Unit {
    override fun invoke(error: AXSAuthorizationApiError) { error.unauthorized = true }
}
