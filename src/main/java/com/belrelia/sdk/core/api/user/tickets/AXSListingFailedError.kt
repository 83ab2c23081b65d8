/*
 * Error type that pulls a "message" field out of a JSON response body, then passes the body and
 * status code on to the base error parsing.
 */
package com.belrelia.sdk.core.api.user.tickets

import com.belrelia.sdk.core.api.token.AXSAuthorizationApiError
import com.google.gson.Gson

class AXSListingFailedError : AXSAuthorizationApiError() {

    override fun parse(body: String?, statusCode: Int) {
        var parsed: String? = null
        try {
            parsed = body?.let { Gson()
                .fromJson(it, Error::class.java)
                ?.message
            }
        } catch (_: Throwable) {}

        // This is assigned even when null, and it happens before super.parse runs.
        message = parsed
        super.parse(body, statusCode)
    }

    data class Error(
        val message: String?
    )
}
