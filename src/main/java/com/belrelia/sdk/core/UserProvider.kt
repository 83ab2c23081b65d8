/*
 * Returns AXSSDK.Modules.Repositories.user each time this object is invoked as a function.
 */
package com.belrelia.sdk.core

import com.belrelia.sdk.core.api.user.UserRepository

internal object UserProvider : () -> UserRepository {
    override fun invoke() = AXSSDK.Modules.Repositories.user
}
