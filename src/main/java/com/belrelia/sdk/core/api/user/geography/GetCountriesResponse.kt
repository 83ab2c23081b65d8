package com.belrelia.sdk.core.api.user.geography

import com.belrelia.sdk.core.models.AXSCountry
import xa.b_2

/**
 * Holds a single list of countries.
 */
data class GetCountriesResponse(
    @b_2("Countries")
    val countries: List<AXSCountry>
)
