package com.belrelia.sdk.core

import com.belrelia.sdk.core.api.resale.ResaleRepository

/**
 * The resale API and user repository are passed as references, resolved on each read.
 */
internal object ResaleRepositoryProvider : () -> ResaleRepository {
    override fun invoke(): ResaleRepository =
        ResaleRepository(
            mainApi = AXSSDK.Modules.Api::resale,
            userRepository = AXSSDK.Modules.Repositories::user,
        )
}
