/*
 * Creates a TelesignRepository per call from a getter reference to the telesign API.
 */
package com.belrelia.sdk.core

import com.belrelia.sdk.core.api.telesign.TelesignRepository

internal object TelesignRepositoryProvider : () -> TelesignRepository {
    override fun invoke(): TelesignRepository =
        TelesignRepository(apiProvider = AXSSDK.Modules.Api::telesign)
}
