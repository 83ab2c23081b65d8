/*
 * Builds a ResaleRepository per call, wired with getter references for the resale API and the user
 * repository.
 */
package com.belrelia.sdk.core

import com.belrelia.sdk.core.api.resale.ResaleRepository

internal object ResaleRepositoryProvider : () -> ResaleRepository {
    override fun invoke(): ResaleRepository =
        ResaleRepository(
            apiProvider = AXSSDK.Modules.Api::resale,
            userRepositoryProvider = AXSSDK.Modules.Repositories::user,
        )
}
