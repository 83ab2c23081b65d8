/*
 * Creates a new VenuesRepository per call, handing it a reference to the venues API property.
 */
package com.belrelia.sdk.core

import com.belrelia.sdk.core.api.content.venues.VenuesRepository

internal object VenuesRepositoryProvider : () -> VenuesRepository {
    override fun invoke() = VenuesRepository(
        AXSSDK.Modules.Api::venues
    )
}
