/*
 * Returns AXSSDK.Modules.Repositories.identity each time this object is invoked as a function.
 */
package com.belrelia.sdk.core

import com.belrelia.sdk.core.api.identity.IdentityRepository

internal object IdentityProvider : () -> IdentityRepository {
    override fun invoke() = AXSSDK.Modules.Repositories.identity
}
