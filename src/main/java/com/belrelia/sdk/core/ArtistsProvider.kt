/*
 * Returns AXSSDK.Modules.Repositories.artists each time this object is invoked as a function.
 */
package com.belrelia.sdk.core

import com.belrelia.sdk.core.api.content.artists.ArtistsRepository

internal object ArtistsProvider : () -> ArtistsRepository {
    override fun invoke() = AXSSDK.Modules.Repositories.artists
}
