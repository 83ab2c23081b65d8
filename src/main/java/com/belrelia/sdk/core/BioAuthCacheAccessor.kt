/*
 * Read-only reference bound to one Managers module; get casts the held receiver back and returns
 * its current cache manager.
 */
package com.belrelia.sdk.core

import kotlin.jvm.internal.PropertyReference0Impl

internal class BioAuthCacheAccessor(managers: AXSSDK.Modules.Managers) :
    PropertyReference0Impl(managers, AXSSDK.Modules.Managers::class.java, "cache", "getCache()Lcom/belrelia/sdk/core/cache/CacheManager;", 0) {
    override fun get(): Any? {
        return (receiver as AXSSDK.Modules.Managers).cache
    }
}
