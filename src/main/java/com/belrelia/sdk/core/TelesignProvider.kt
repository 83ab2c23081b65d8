/*
 * Returns AXSSDK.Modules.Repositories.telesign each time this object is invoked as a function.
 */
package com.belrelia.sdk.core

import com.belrelia.sdk.core.api.telesign.TelesignRepository

internal object TelesignProvider : () -> TelesignRepository {
    override fun invoke() = AXSSDK.Modules.Repositories.telesign
}
