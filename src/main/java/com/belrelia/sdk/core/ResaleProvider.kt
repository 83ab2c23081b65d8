/*
 * Returns AXSSDK.Modules.Repositories.resale each time this object is invoked as a function.
 */
package com.belrelia.sdk.core

import com.belrelia.sdk.core.api.resale.ResaleRepository

internal object ResaleProvider : () -> ResaleRepository {
    override fun invoke() = AXSSDK.Modules.Repositories.resale
}
