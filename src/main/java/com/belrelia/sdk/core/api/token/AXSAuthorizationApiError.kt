/*
 * On HTTP 401, sets unauthorized and skips the parent parsing; every other status is parsed by
 * AXSApiError.
 */
package com.belrelia.sdk.core.api.token

import com.belrelia.sdk.core.networking.AXSApiError
import java.net.HttpURLConnection

open class AXSAuthorizationApiError : AXSApiError() {

    var unauthorized: Boolean by map
        internal set

    override fun parse(body: String?, code: Int) {
        when (code) {
            HttpURLConnection.HTTP_UNAUTHORIZED -> unauthorized = true
            else -> super.parse(body, code)
        }
    }
}
