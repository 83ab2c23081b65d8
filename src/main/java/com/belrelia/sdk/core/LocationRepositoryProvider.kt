package com.belrelia.sdk.core

import com.belrelia.sdk.core.api.location.LocationRepository

/**
 * Creates a LocationRepository per call, given a reference to the location API getter.
 */
internal object LocationRepositoryProvider : () -> LocationRepository {
    override fun invoke(): LocationRepository =
        LocationRepository(apiProvider = AXSSDK.Modules.Api::location)
}
