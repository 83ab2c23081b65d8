/*
 * Exposes the identity property of one Repositories instance as a bound property reference with
 * owner, name and JVM getter signature.
 */
package com.belrelia.sdk.core

import com.belrelia.sdk.core.api.identity.IdentityRepository
import kotlin.jvm.internal.PropertyReference0
import kotlin.reflect.KDeclarationContainer

internal class IdentityPropertyReference(repositories: AXSSDK.Modules.Repositories) :
    PropertyReference0(repositories) {

    override fun getOwner(): KDeclarationContainer = AXSSDK.Modules.Repositories::class

    override val name: String get() = "identity"

    /**
     * JVM descriptor of the getter: it takes no arguments and returns IdentityRepository.
     */
    override fun getSignature(): String =
        "getIdentity()Lcom/belrelia/sdk/core/api/identity/IdentityRepository;"

    override fun get(): IdentityRepository? = (receiver as AXSSDK.Modules.Repositories).identity
}
