package com.belrelia.sdk.core.api.location

import com.belrelia.sdk.core.location.models.Location

/** The places whose names match a search term, as the server lists them. */
class LocationSearchResponse : ArrayList<Location>()
