/*
 * Immutable key/value attribute tagged with a region and integer category.
 */
package com.belrelia.sdk.core.api.user.auth

internal data class AdditionalAttribute(
    val key: String,
    val value: String,
    val region: String,
    val category: Int
)
