package com.belrelia.sdk.core.api.user.geography

import xa.b_2

/**
 * memberId is a String here, while the repository handles member ids as Long.
 */
data class GetCountriesStatesPayload(
    @b_2("user_access_token")
    val token: String?,
    @b_2("user_email")
    val email: String,
    val method: String,
    val path: String,
    @b_2("flash_member_id")
    val memberId: String,
    @b_2("flash_region")
    val region: String,
    @b_2("query_parameters")
    val countryStateQueryParams: CountryStateQueryParams
)
