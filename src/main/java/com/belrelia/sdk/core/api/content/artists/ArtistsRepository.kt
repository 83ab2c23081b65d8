/*
 * Fetches artists by id and their event lists. Each method returns an AXSCall that rewraps an
 * inner response into an AXSRequest.
 */
package com.belrelia.sdk.core.api.content.artists

import com.belrelia.sdk.core.event.models.Event
import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSCall
import com.belrelia.sdk.core.networking.AXSRequest
import com.belrelia.sdk.core.performers.models.Artist

class ArtistsRepository(
    private val apiProvider: () -> ArtistsApi,
) {
    fun getArtistById(id: String): AXSCall<Artist, AXSApiError> {
        return AXSCall {
            // The response may list several performers. The first whose stringId equals the
            // requested id is kept, and data is null when none match; error and responseCode are
            // copied unchanged.
            AXSCall { apiProvider.invoke().getArtistById(id) }
                .executeAsync()
                .let { response ->
                    AXSRequest(
                        data = response.data?.artists?.firstOrNull { it.stringId == id },
                        error = response.error,
                        responseCode = response.responseCode
                    )
                }
        }
    }

    /**
     * Long ids are turned into their decimal text, so 42L looks up "42".
     */
    fun getArtistById(id: Long): AXSCall<Artist, AXSApiError> {
        return getArtistById(id.toString())
    }
    fun getEventsForArtist(artistId: String): AXSCall<List<Event>, AXSApiError> {
        return AXSCall {
            // Reuses the artist lookup, so events come from the same performers request and are
            // null whenever no artist matched.
            getArtistById(artistId)
                .executeAsync()
                .let { response ->
                    AXSRequest(
                        data = response.data?.events,
                        error = response.error,
                        responseCode = response.responseCode
                    )
                }
        }
    }
    fun getEventsForArtist(id: Long): AXSCall<List<Event>, AXSApiError> {
        return getEventsForArtist(id.toString())
    }
}
