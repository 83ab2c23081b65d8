/*
 * First and last name parts; either one may be null.
 */
package com.belrelia.sdk.core.api.user.auth

data class Name(
    val first: String?,
    val last: String?
)
