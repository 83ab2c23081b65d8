/*
 * Read-only reference bound to one Repositories module; get casts the held receiver back and
 * returns its current auth repository.
 */
package com.belrelia.sdk.core

import kotlin.jvm.internal.PropertyReference0Impl

internal class BioAuthAuthAccessor(repositories: AXSSDK.Modules.Repositories) :
    PropertyReference0Impl(repositories, AXSSDK.Modules.Repositories::class.java, "auth", "getAuth()Lcom/belrelia/sdk/core/api/user/auth/AuthRepository;", 0) {
    override fun get(): Any? {
        return (receiver as AXSSDK.Modules.Repositories).auth
    }
}
