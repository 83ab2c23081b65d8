/*
 * Returns AXSSDK.Modules.Repositories.location each time this object is invoked as a function.
 */
package com.belrelia.sdk.core

import com.belrelia.sdk.core.api.location.LocationRepository

internal object LocationProvider : () -> LocationRepository {
    override fun invoke() = AXSSDK.Modules.Repositories.location
}
