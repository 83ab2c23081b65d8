/*
 * Constructs a new UserRepository on every call. It passes property references into AXSSDK.Modules
 * rather than their current values. The repository reaches each repository, API and manager
 * through those references instead of receiving instances here.
 */
package com.belrelia.sdk.core

import com.belrelia.sdk.core.api.user.UserRepository

internal object UserRepositoryProvider : () -> UserRepository {
    override fun invoke() = UserRepository(
        AXSSDK.Modules.Repositories::auth,
        AXSSDK.Modules.Repositories::bankAccount,
        AXSSDK.Modules.Repositories::identity,
        AXSSDK.Modules.Repositories::tickets,
        AXSSDK.Modules.Repositories::locales,
        AXSSDK.Modules.Api::user,
        AXSSDK.Modules.Managers::cache,
        AXSSDK.Modules.Managers::cookies,
        AXSSDK.Modules.Managers::covid
    )
}
