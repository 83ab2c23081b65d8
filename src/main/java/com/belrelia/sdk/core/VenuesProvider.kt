/*
 * Returns AXSSDK.Modules.Repositories.venues each time this object is invoked as a function.
 */
package com.belrelia.sdk.core

import com.belrelia.sdk.core.api.content.venues.VenuesRepository

internal object VenuesProvider : () -> VenuesRepository {
    override fun invoke() = AXSSDK.Modules.Repositories.venues
}
