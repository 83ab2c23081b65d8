/*
 * Read-only reference bound to one Repositories module; get casts the held receiver back and
 * returns its current user repository.
 */
package com.belrelia.sdk.core

import kotlin.jvm.internal.PropertyReference0Impl

internal class CovidUserAccessor(repositories: AXSSDK.Modules.Repositories) :
    PropertyReference0Impl(repositories, AXSSDK.Modules.Repositories::class.java, "user", "getUser()Lcom/belrelia/sdk/core/api/user/UserRepository;", 0) {
    override fun get(): Any? {
        return (receiver as AXSSDK.Modules.Repositories).user
    }
}
