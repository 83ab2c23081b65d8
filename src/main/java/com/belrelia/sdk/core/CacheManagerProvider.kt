/*
 * Builds a new CacheManager tied to the SDK's application context on every call.
 */
package com.belrelia.sdk.core

import com.belrelia.sdk.core.cache.CacheManager

internal object CacheManagerProvider : () -> CacheManager {
    override fun invoke(): CacheManager {
        return CacheManager(AXSSDK.appContext)
    }
}
