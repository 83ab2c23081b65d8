/*
 * Holds one contact's name and email, mapped from capitalized JSON keys. Gson can leave these
 * non-null properties null when a key is absent.
 */
package com.belrelia.sdk.core.api.user

import com.google.gson.annotations.SerializedName

data class AXSRecentContact(
    @SerializedName("FirstName")
    val firstName: String,
    @SerializedName("LastName")
    val lastName: String,
    @SerializedName("EmailAddress")
    val emailAddress: String
)
