/*
 * Read-only reference bound to one Repositories module; get casts the held receiver back and
 * returns its current locales repository.
 */
package com.belrelia.sdk.core

import kotlin.jvm.internal.PropertyReference0Impl

internal class CovidLocalesAccessor(repositories: AXSSDK.Modules.Repositories) :
    PropertyReference0Impl(repositories, AXSSDK.Modules.Repositories::class.java, "locales", "getLocales()Lcom/belrelia/sdk/core/managers/locale/LocalesRepository;", 0) {
    override fun get(): Any? {
        return (receiver as AXSSDK.Modules.Repositories).locales
    }
}
