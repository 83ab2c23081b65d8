/*
 * Returns a new CookieManager, built with no arguments, each time it is invoked.
 */
package com.belrelia.sdk.core

import com.belrelia.sdk.core.api.user.CookieManager

internal object CookieManagerProvider : () -> CookieManager {
    override fun invoke(): CookieManager {
        return CookieManager()
    }
}
