/*
 * Pairs a location with a numeric id for search history.
 */
package com.belrelia.sdk.ui.base.data

import com.belrelia.sdk.core.location.models.Location

data class LocationSearchHistoryItem(
    val location: Location,
    val id: Long
)
