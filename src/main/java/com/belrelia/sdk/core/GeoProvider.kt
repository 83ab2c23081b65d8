/*
 * Returns AXSSDK.Modules.Repositories.geo each time this object is invoked as a function.
 */
package com.belrelia.sdk.core

import com.belrelia.sdk.core.api.user.geography.GeographicalRepository

internal object GeoProvider : () -> GeographicalRepository {
    override fun invoke() = AXSSDK.Modules.Repositories.geo
}
