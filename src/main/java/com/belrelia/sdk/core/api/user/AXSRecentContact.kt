package com.belrelia.sdk.core.api.user

import xa.b_2

/**
 * One recent transfer contact; first name, last name and email are non-null.
 */
data class AXSRecentContact(
    @b_2("FirstName")
    val firstName: String,
    @b_2("LastName")
    val lastName: String,
    @b_2("EmailAddress")
    val emailAddress: String
)
