/*
 * Builds a new ArtistsRepository on each call and passes it a reference to the Api module's
 * artists property, not the value itself.
 */
package com.belrelia.sdk.core

import com.belrelia.sdk.core.api.content.artists.ArtistsRepository

internal object ArtistsRepositoryProvider : () -> ArtistsRepository {
    override fun invoke(): ArtistsRepository =
        ArtistsRepository(
            AXSSDK.Modules.Api::artists
        )
}
