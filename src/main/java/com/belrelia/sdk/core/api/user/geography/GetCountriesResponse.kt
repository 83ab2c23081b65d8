/*
 * Gson maps the JSON "Countries" array onto the countries list.
 */
package com.belrelia.sdk.core.api.user.geography

import com.belrelia.sdk.core.models.AXSCountry
import com.google.gson.annotations.SerializedName

data class GetCountriesResponse(
    @SerializedName("Countries")
    val countries: List<AXSCountry>
)
