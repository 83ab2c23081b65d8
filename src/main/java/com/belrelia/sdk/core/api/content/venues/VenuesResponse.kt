/*
 * Gson body of a venue lookup: the list under the "venues" key.
 */
package com.belrelia.sdk.core.api.content.venues

import com.belrelia.sdk.core.venues.models.Venue

import com.google.gson.annotations.SerializedName

data class VenuesResponse(
    @SerializedName("venues")
    val venues: List<Venue>
)
