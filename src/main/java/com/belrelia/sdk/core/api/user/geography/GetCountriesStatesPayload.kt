/*
 * Request body for the countries and states lookup, which Gson writes under the annotated keys;
 * method and path keep their property names. The token may be null, and the member id is sent as a
 * string.
 */
package com.belrelia.sdk.core.api.user.geography

import com.google.gson.annotations.SerializedName

data class GetCountriesStatesPayload(
    @SerializedName("user_access_token")
    val token: String?,
    @SerializedName("user_email")
    val email: String,
    val method: String,
    val path: String,
    @SerializedName("flash_member_id")
    val memberId: String,
    @SerializedName("flash_region")
    val region: String,
    @SerializedName("query_parameters")
    val countryStateQueryParams: CountryStateQueryParams
)
