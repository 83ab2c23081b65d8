/*
 * Groups a recipient's first name, last name and email as non-null strings.
 */
package com.belrelia.sdk.core.api.user.tickets

data class RecipientData(
    val firstName: String,
    val lastName: String,
    val email: String,
)
