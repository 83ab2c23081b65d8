/*
 * Gson target for the performers array returned by the artist lookup.
 */
package com.belrelia.sdk.core.api.content.artists

import com.belrelia.sdk.core.performers.models.Artist
import com.google.gson.annotations.SerializedName

data class ArtistsResponse(
    @SerializedName("performers")
    val artists: List<Artist>
)
