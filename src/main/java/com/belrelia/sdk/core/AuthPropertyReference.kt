/*
 * Exposes the auth property of one Repositories instance as a bound property reference with owner,
 * name and JVM getter signature.
 */
package com.belrelia.sdk.core

import com.belrelia.sdk.core.api.user.auth.AuthRepository
import kotlin.jvm.internal.PropertyReference0
import kotlin.reflect.KDeclarationContainer

internal class AuthPropertyReference(repositories: AXSSDK.Modules.Repositories) :
    PropertyReference0(repositories) {

    override fun getOwner(): KDeclarationContainer = AXSSDK.Modules.Repositories::class

    override val name: String get() = "auth"

    override fun getSignature(): String =
        "getAuth()Lcom/belrelia/sdk/core/api/user/auth/AuthRepository;"

    /**
     * Casts the constructor's receiver back to Repositories and reads auth on every call rather
     * than holding a value.
     */
    override fun get(): AuthRepository? = (receiver as AXSSDK.Modules.Repositories).auth
}
